/*
 * Reads the display cutout from the given window insets; the platform returns null when there is
 * none.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static DisplayCutout displayCutoutOf(WindowInsets windowInsets) {
        return windowInsets.getDisplayCutout();
    }
}
