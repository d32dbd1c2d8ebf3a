// Stand-in for the watch-face renderer's rotation setup: a rotation ends at 360 degrees.
package unnamed;

import android.graphics.drawable.RotateDrawable;


public final class RotationEndHelper {
    public static void apply(RotateDrawable drawable) {
        drawable.setToDegrees(360f);
    }
}
