/*
 * Animator update listener that pushes each animated float into the interpolation of the
 * ShapeBackgroundDrawable held in behavior.i. It then flags the drawable's path dirty and
 * invalidates it, so the next draw rebuilds the shape.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float value = (Float) anim.getAnimatedValue();
        ShapeBackgroundDrawable drawable = behavior.i;
        if (drawable != null) {
            ShapeBackgroundDrawable.State state = drawable.state;
            // An equal value skips the invalidation, and a null drawable makes the whole update a
            // no-op.
            if (state.interpolation != value) {
                state.interpolation = value;
                drawable.pathDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
