/*
 * Applies window insets to a bottom sheet view as padding, based on its relative start, end and
 * bottom paddings. It also stores the top, bottom and gesture insets on the sheet's behavior and
 * asks the behavior to recompute when a bottom inset or expansion applies.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements InsetsListener {
	public final ViewUtil.PaddingListener callback;
	public final ViewUtil.RelativePadding paddings;

	public BottomSheetInsetsListener(BottomSheetStateListener callback, ViewUtil.RelativePadding paddings) {
		this.callback = callback;
		this.paddings = paddings;
	}

	@Override
	public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
		ViewUtil.PaddingListener callback = this.callback;
		ViewUtil.RelativePadding paddings = this.paddings;
		// Start and end are layout-relative; below they are mapped to left and right according to
		// the view's RTL state.
		int left = paddings.start;
		int right = paddings.end;
		int bottom = paddings.bottom;

		BottomSheetStateListener callbackImpl = (BottomSheetStateListener) callback;
		callbackImpl.behavior.r = insets.getTop();
		boolean isRtl = ViewUtil.isLayoutRtl(view);
		int leftPadding = view.getPaddingLeft();
		int rightPadding = view.getPaddingRight();
		int bottomPadding = view.getPaddingBottom();
		BottomSheetBehavior behavior = callbackImpl.behavior;
		// Only when flag m is set does the bottom inset add to the base bottom padding: base 16
		// and inset 48 give 64. Otherwise the current bottom padding is kept.
		if (behavior.m) {
			behavior.q = insets.getBottom();
			bottomPadding = bottom + callbackImpl.behavior.q;
		}
		if (callbackImpl.behavior.n) {
			// In RTL the end padding sits on the left, so the left inset is added to it instead of
			// to the start padding.
			leftPadding = (isRtl ? right : left) + insets.getLeft();
		}
		if (callbackImpl.behavior.o) {
			rightPadding = (isRtl ? left : right) + insets.getRight();
		}
		// The top padding is always left as it is.
		view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
		if (callbackImpl.expanded) {
			// The bottom gesture inset is recorded only while expanded.
			callbackImpl.behavior.k = insets.impl.getGestureInsets().bottom;
		}
		BottomSheetBehavior behavior2 = callbackImpl.behavior;
		if (behavior2.m || callbackImpl.expanded) {
			behavior2.M();
		}
		return insets;
	}
}
