// Stand-in for the watch-face renderer's rotation setup: a rotation starts at 0 degrees.
package unnamed;

import android.graphics.drawable.RotateDrawable;


public final class RotationStartHelper {
    public static void apply(RotateDrawable drawable) {
        drawable.setFromDegrees(0f);
    }
}
