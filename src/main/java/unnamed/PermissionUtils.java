package unnamed;

import android.content.Context;
import android.os.Process;

/** ContextCompat.checkSelfPermission: 0 granted, -1 denied. */
public final class PermissionUtils {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
