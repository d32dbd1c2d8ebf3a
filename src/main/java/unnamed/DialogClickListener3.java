/*
 * Single dialog click listener that dispatches on a type code and casts the target to the matching
 * class. Code 0 passes false to a callback, 1 dismisses a fragment, 2 runs a picker's import
 * launcher, and any other code requests a runtime permission.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type){
            case 0:
                Callback2 consumer = (Callback2) target;
                consumer.accept(Boolean.FALSE);
                break;
            case 1:
                BaseFragment spellsCheckerDialog = (BaseFragment) target;
                spellsCheckerDialog.dismissDialog(false, false);
                break;
            case 2:
                MapFolderPickerFragment pickerFragment = (MapFolderPickerFragment) target;
                pickerFragment.importLauncher.run();
                break;
            // The default branch flags the permission as requested, then asks for it through
            // ShareHelper with the fragment's request code and host activity.
            default:
                PermissionDeniedDialog fragment = (PermissionDeniedDialog) target;
                fragment.permissionRequested = true;
                String[] permissions;
                // On API level 29, fine location is requested together with background location in
                // one call. On other levels, or for any other permission, only the stored
                // permission is requested.
                if (Build.VERSION.SDK_INT == 29 && "android.permission.ACCESS_FINE_LOCATION".equals(fragment.permission)) {
                    permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
                } else {
                    permissions = new String[]{fragment.permission};
                }
                HostActivity activity = fragment.s();
                ShareHelper.requestPermissions(fragment.requestCode, activity, permissions);
                break;
        }
    }
}
