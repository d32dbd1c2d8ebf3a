/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet frame, passes the frame's
 * current measured height to that frame's BottomSheetBehavior, and then requests a new layout pass
 * from the view that holds the sheet's CoordinatorLayout.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellafen.susanin.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Reading the static field makes sure NewPointDialogFragment is initialized.
        int initMarker = NewPointDialogFragment.DEFAULT_VALUE;
        // The casts assume a BottomSheetDialog whose sheet frame exists; any other DialogInterface
        // fails with ClassCastException.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        View parent = (CoordinatorLayout) bottomSheet.getParent();
        BottomSheetBehavior.from(bottomSheet).C(bottomSheet.getHeight());
        parent.getParent().requestLayout();
    }
}
