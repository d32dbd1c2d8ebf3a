// Stand-in for an R8-merged AndroidX/Wear helper: the coarse-location permission check, and the watch face editor's background colour.
package unnamed;

import android.content.Context;
import android.graphics.Color;

public final class AudioPermissionChecker {
    /** Coarse location (0 = granted). */
    public static int check(Context context) {
        return PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** The dimmed background drawn under complications in edit mode. */
    public static int getBackgroundColor(Context context) {
        return Color.argb(0xCC, 0, 0, 0);
    }
}
