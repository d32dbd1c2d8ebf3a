package unnamed;

import android.content.DialogInterface;

/** The permission rationale's OK: the activity asks for the permissions under the dialog's request code. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PermissionRationaleDialog dialog;

    public PositiveClickListener(PermissionRationaleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        ShareHelper.requestPermissions(dialog.requestCode, dialog.k0(), dialog.permissions);
    }
}
