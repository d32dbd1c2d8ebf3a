package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/** A message with OK: text in argument KEY_MESSAGE, or the string id in KEY_MESSAGE_ID. */
public class MessageDialog extends BaseFragment {
    public static MessageDialog newInstance(int messageRes) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putInt("KEY_MESSAGE_ID", messageRes);
        dialog.p0(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        Bundle args = getArguments();
        String message = args == null ? null : args.getString("KEY_MESSAGE");
        if (message == null && args != null && args.getInt("KEY_MESSAGE_ID") != 0) message = B(args.getInt("KEY_MESSAGE_ID"));
        return new AlertDialog.Builder(u()).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
