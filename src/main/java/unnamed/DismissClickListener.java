/*
 * Dialog click listener that, for any button, calls host.dismissDialog(false, false) and ignores
 * both the dialog and which arguments.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment host;

    public DismissClickListener(BaseDialogFragment dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.dismissDialog(false, false);
    }
}
