/*
 * Handles a dialog click by passing the owner's target, the HostActivity the owner returns and the
 * owner's items array to ShareHelper.requestPermissions. The button that was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ProgressDialogOwner owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HostActivity selection = owner.k0();
        ProgressDialogOwner settingsFragment = owner;
        String[] arr = settingsFragment.items;

        ShareHelper.requestPermissions(settingsFragment.target, selection, arr);
    }

    public ConfirmClickListener(ProgressDialogOwner settingsFragment
    ) {
        this.owner = settingsFragment;
    }

}
