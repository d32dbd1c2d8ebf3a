// Stand-in for AndroidX PermissionChecker/ContextCompat.checkSelfPermission (0 = granted).
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Fine location. */
    public static int check(Context context) {
        return checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }
}
