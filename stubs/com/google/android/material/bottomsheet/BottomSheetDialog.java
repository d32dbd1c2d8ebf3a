// Stand-in for the Material BottomSheetDialog: a full-width dialog at the bottom of the screen whose
// content sits in a sheet (id design_bottom_sheet) of a CoordinatorLayout, with a BottomSheetBehavior;
// a tap outside the sheet cancels it.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.setOnClickListener(v -> cancel());
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(com.pellafen.susanin.R.id.design_bottom_sheet);
        sheet.setClickable(true);
        sheet.setBackgroundColor(0xFFFFFFFF);
        coordinator.addView(sheet, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sheet.addView(view);
        behavior = BottomSheetBehavior.from(sheet);
        super.setContentView(coordinator);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0x80000000));
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
