/*
 * Permission gates checked before offline-map and background-location features. Each returns true
 * when the caller may go ahead, and false when a dialog was shown instead.
 * requestStoragePermission first asks for read-storage access, then, unless z is set, shows an
 * update dialog once DateFormats.expiryDate has passed. needsReadStoragePermission and
 * needsWriteStoragePermission report a missing permission only within their API ranges.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.pellafen.susanin.R;

import java.util.Calendar;

public final class StoragePermissionHelper {
    public static boolean requestStoragePermission(Context context, androidx.fragment.app.p pVar, boolean z) {
        // Below API 23 it returns true at once, skipping the expiry check as well.
        if (Build.VERSION.SDK_INT < 23) return true;
        if (needsReadStoragePermission(context)) {
            // The explanation fragment is added through a fragment transaction, and the method
            // returns false without waiting for the user's answer.
            ProgressDialogOwner progressDialogOwner = ProgressDialogOwner.newInstance(context.getString(R.string.explain_for_offline_maps), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 8);
            androidx.fragment.app.a aVar = new androidx.fragment.app.a(pVar);
            aVar.e(0, progressDialogOwner, null, 1);
            aVar.i();
            return false;
        }
        // With z true, only the read-storage check applies.
        if (!z) {
            // Times are compared in milliseconds, and equality counts as expired: with the expiry
            // at 1000 and now at 1000, "now < expiry" is false, so the dialog is shown.
            Calendar calendarInstance = Calendar.getInstance();
            Calendar calendarInstance2 = Calendar.getInstance();
            calendarInstance2.clear();
            calendarInstance2.setTime(DateFormats.expiryDate);
            Log.d("PermissionUtils", "calendar: " + calendarInstance.getTime().getTime() + " calendar2: " + calendarInstance2.getTime().getTime());
            // once the stored date has passed, ask the user to update the app
            if (!(calendarInstance.getTime().getTime() < calendarInstance2.getTime().getTime())) {
                Log.d("PermissionUtils", "checkAllPermissionUseOfflineMaps: UpdateAppDialog ?");
                UpdateAppDialog updateAppDialog = new UpdateAppDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_MESSAGE", R.string.download_the_latest_version_of_app_2);
                updateAppDialog.p0(bundle);
                updateAppDialog.z0(pVar, null);
                return false;
            }
        }
        Log.d("PermissionUtils", "why ?");
        return true;
    }

    public static boolean requestBackgroundLocation(Context context, Runnable runnable) {
        // Below API 29 background location is not a separate permission, so it passes; at 29 and
        // above it passes only if the check returns 0 (PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT < 29 || PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
            return true;
        }
        // The confirm dialog receives the runnable through PermissionDialogAction, and the method
        // returns false immediately.
        DialogUtils.showConfirmDialog(context, R.string.explain_location_background_message, new PermissionDialogAction(0, context, runnable), R.string.btn_request, R.string.btn_continue_anyway);
        return false;
    }

    public static boolean needsReadStoragePermission(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Only API 23 to 32 are checked; outside that range this returns false whether or not the
        // permission is held.
        return i >= 23 && i <= 32 && PermissionCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0;
    }

    public static boolean needsWriteStoragePermission(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Only API 23 to 29 are checked; outside that range this returns false.
        return i >= 23 && i <= 29 && PermissionCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0;
    }
}
