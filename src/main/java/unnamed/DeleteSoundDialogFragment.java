/*
 * Confirmation dialog for deleting a sound. K reads the path from the fragment arguments into a
 * static field. onCreateDialog builds an alert whose cancel button uses DismissOnClickListener and
 * whose yes button runs DeleteSoundConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

public class DeleteSoundDialogFragment extends BaseFragment {

    public static LinearLayout container;
    public static String path;

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);

        Bundle args = this.j;
        // With no arguments the shared static path becomes null, and any value stored earlier by
        // another instance is replaced.
        path = args != null ? args.getString("path_key") : null;
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(s());
        alertDialog.setTitle(com.pellafen.susanin.R.string.attention)
                .setMessage(com.pellafen.susanin.R.string.delete_sound_comment_message)
                .setNegativeButton(android.R.string.cancel, new DismissOnClickListener())
                .setPositiveButton(android.R.string.yes, new DeleteSoundConfirmListener());
        return alertDialog.create();
    }

}
