/*
 * Dialog button handler that dismisses the dialog and then calls finish() on what the owning
 * fragment's s() returns.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {

    public final HostFragment owner;

    public DismissAndFinishListener(HostFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        owner.s().finish();
    }
}
