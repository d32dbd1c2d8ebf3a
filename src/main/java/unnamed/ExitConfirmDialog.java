/*
 * Builds an exit confirmation alert. OK hands this fragment to ClickActions with action 2, and
 * Cancel, which has no listener, only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import com.pellafen.susanin.R;

public class ExitConfirmDialog extends BaseFragment {
    public static final int EXIT_DIALOG_ID = 0;

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setTitle(R.string.attention).setMessage(R.string.confirm_exit).setPositiveButton(android.R.string.ok, new ClickActions(2, this)).setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
