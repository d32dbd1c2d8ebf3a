/*
 * Turns the compass image from the last azimuth to a new one over 500 ms, then stores the new
 * azimuth as the starting angle of the next turn.
 */
package unnamed;

import android.view.animation.RotateAnimation;

public final class RotateAnimationRunnable implements Runnable {
    public final CompassFragment target;
    public final int azimuth;

    public RotateAnimationRunnable(CompassFragment compassFragment, int azimuth) {
        this.target = compassFragment;
        this.azimuth = azimuth;
    }

    @Override
    public final void run() {
        CompassFragment c = target;
        int azimuth = this.azimuth;
        String str = CompassFragment.TAG;
        // Both angles are negated, so the image turns against the heading; pivot type 1 at 0.5 is
        // the image's own centre. From lastAzimuth 30 to azimuth 90, it rotates from -30 to -90
        // degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(-c.lastAzimuth, -azimuth, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(500L);
        // fillAfter holds the final angle once the animation ends instead of snapping back.
        rotateAnimation.setFillAfter(true);
        c.compassImage.startAnimation(rotateAnimation);
        c.lastAzimuth = azimuth;
    }
}
