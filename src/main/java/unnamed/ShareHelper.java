package unnamed;

import android.app.Activity;

/** ActivityCompat.requestPermissions with the request code first. */
public final class ShareHelper {
    public static void requestPermissions(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
