// Stand-in for the progress drawable's ease interpolator: a smooth step from 0 to 1.
package unnamed;

import android.view.animation.Interpolator;


public final class CustomInterpolator implements Interpolator {
    public static final CustomInterpolator INSTANCE = new CustomInterpolator();

    @Override
    public float getInterpolation(float t) {
        return t * t * (3 - 2 * t);
    }
}
