package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/** Says the app must be updated for this (the own-map choice after the cutoff date); the message id comes as KEY_MESSAGE. */
public class UpdateAppDialog extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog() {
        Bundle args = this.j;
        int messageId = args == null ? 0 : args.getInt("KEY_MESSAGE");
        AlertDialog.Builder builder = new AlertDialog.Builder(l0()).setPositiveButton(android.R.string.ok, null);
        if (messageId != 0) builder.setMessage(messageId);
        return builder.create();
    }
}
