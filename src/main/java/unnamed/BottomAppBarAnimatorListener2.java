/*
 * Animation listener tied to one BottomAppBar: it clears the bar's T field when an animation ends
 * and does nothing when one starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }

    public BottomAppBarAnimatorListener2(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // By the Animator contract this also runs after a cancel, so T is cleared whether the
        // animation finished or was cancelled.
        this.bottomAppBar.T = null;
    }
}
