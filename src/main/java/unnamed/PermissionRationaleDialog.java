/*
 * Fragment dialog that explains why permissions are needed. onCreate copies the message,
 * permission names, request code and finish flag out of the fragment arguments. onCreateDialog
 * then shows that message with OK and Cancel buttons, each bound to a listener that receives this
 * fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class PermissionRationaleDialog extends BaseFragment {
    public String message;
    public String[] permissions;
    public int requestCode;
    public boolean finishOnDismiss;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null message and permissions, request
        // code 0 and false.
        final Bundle bundle = arguments;
        if (bundle != null) {
            this.message = bundle.getString("MESSAGE_KEY");
            this.permissions = bundle.getStringArray("PERMISS_KEY");
            this.requestCode = bundle.getInt("REQEST_KEY");
            this.finishOnDismiss = bundle.getBoolean("FIN_KEY");
        }
    }

    @Override public final Dialog onCreateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Relies on onCreate having run first, otherwise the message is null.
        builder.setTitle(com.pellafen.susanin.R.string.attention)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new PositiveClickListener(this))
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this));
        return builder.create();
    }
}
