package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.pellafen.susanin.R;

/** Explains why permissions are needed; OK asks the activity for them under the given request code. */
public class ProgressDialogOwner extends BaseDialogFragment {
    /** The permissions and request code from the arguments, which its OK button (ConfirmClickListener) asks for. */
    public String[] items;
    public int target;

    public static ProgressDialogOwner newInstance(String message, String[] permissions, int requestCode) {
        ProgressDialogOwner dialog = new ProgressDialogOwner();
        Bundle args = new Bundle();
        args.putString("MESSAGE_KEY", message);
        args.putStringArray("PERMISS_KEY", permissions);
        args.putInt("REQEST_KEY", requestCode);
        dialog.p0(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        Bundle args = j;
        items = args.getStringArray("PERMISS_KEY");
        target = args.getInt("REQEST_KEY");
        return new AlertDialog.Builder(u())
                .setTitle(R.string.attention)
                .setMessage(args.getString("MESSAGE_KEY"))
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
