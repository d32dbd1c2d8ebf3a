package unnamed;

import android.app.AlertDialog;

/** The donation dialog after the consume: thanks on success (unlocks nothing), else the error. */
public final class UiUpdateTask implements Runnable {
    public final DonateDialogFragment fragment;
    public final boolean success;

    public UiUpdateTask(DonateDialogFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public void run() {
        fragment.billingReady = true;
        if (!success) {
            if (fragment.F()) new ErrorDialog().show(fragment.getParentManager(), null);
            return;
        }
        DonateDialogFragment.donationDone = true;
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        if (dialog != null) {
            dialog.setMessage(fragment.B(com.pellafen.susanin.R.string.donate_thanks));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> fragment.dismiss());
        }
    }
}
