package unnamed;

import android.content.DialogInterface;

/** A dialog's cancel button: the dialog closes itself, nothing else happens. */
public final class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
