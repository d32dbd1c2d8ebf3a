package unnamed;

import android.content.DialogInterface;

/** The permission rationale's Cancel: the screen that needed it closes when the dialog says so (FIN_KEY). */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final PermissionRationaleDialog dialog;

    public NegativeClickListener(PermissionRationaleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (dialog.finishOnDismiss && dialog.s() != null) dialog.s().finish();
    }
}
