// Stand-in for the Material BottomSheetBehavior: keeps a bottom sheet's state (3 expanded, 4 collapsed to
// its peek height, 5 hidden) and lays the sheet out at the bottom of its CoordinatorLayout accordingly.
package com.google.android.material.bottomsheet;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import unnamed.ShapeBackgroundDrawable;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ShapeBackgroundDrawable i;     // the sheet's background drawable, when it has a shape
    public int k;                         // gestureInsetBottom
    public boolean m, n, o;               // paddingBottom / paddingLeft / paddingRight follow the system insets
    public int q, r;                      // insetBottom, insetTop
    int state = 4, peekHeight = -1;
    V sheet;

    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (params.behavior == null) params.behavior = new BottomSheetBehavior<>();
        @SuppressWarnings("unchecked") BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) params.behavior;
        behavior.sheet = view;
        return behavior;
    }

    /** setPeekHeight */
    public void C(int height) {
        peekHeight = height;
        if (sheet != null) sheet.requestLayout();
    }

    public void setState(int state) {
        this.state = state;
        if (sheet != null) sheet.requestLayout();
    }

    public int getState() { return state; }

    /** updatePeekHeight: lay the sheet out again */
    public void M() {
        if (sheet != null) sheet.requestLayout();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = child;
        int height = parent.getHeight(), shown;
        if (state == 5) shown = 0;
        else if (state == 3 || peekHeight < 0) shown = Math.min(child.getHeight(), height);
        else shown = Math.min(peekHeight, child.getHeight());
        child.offsetTopAndBottom(height - shown - child.getTop());
        return true;
    }
}
