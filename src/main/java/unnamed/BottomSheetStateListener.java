/*
 * Pairs a BottomSheetBehavior with an expanded flag for use as a ViewUtil padding listener, with
 * both fixed at construction.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements ViewUtil.PaddingListener {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetStateListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
