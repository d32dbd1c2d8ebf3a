package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.pellafen.susanin.R;

/** Explains why permissions are needed; OK asks the activity for them under the given request code. */
public class ProgressDialogOwner extends BaseDialogFragment {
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
        String[] permissions = args.getStringArray("PERMISS_KEY");
        int requestCode = args.getInt("REQEST_KEY");
        return new AlertDialog.Builder(u())
                .setTitle(R.string.attention)
                .setMessage(args.getString("MESSAGE_KEY"))
                .setPositiveButton(android.R.string.ok, (d, w) -> k0().requestPermissions(permissions, requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
