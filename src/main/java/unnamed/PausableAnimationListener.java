/*
 * Callbacks for when an Animator is paused and when it is resumed.
 */
package unnamed;

import android.animation.Animator;

public interface PausableAnimationListener {
    void onAnimationResume(Animator animation);

    void onAnimationPause(Animator animation);
}
