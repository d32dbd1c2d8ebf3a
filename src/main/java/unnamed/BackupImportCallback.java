package unnamed;

import android.app.Dialog;
import android.widget.Toast;

/** Kind 4: copying the bought map into the maps folder failed. */
public final class BackupImportCallback implements Consumer<Throwable> {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final Dialog dialog;

    public BackupImportCallback(int kind, BaseMapDownloadActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void accept(Throwable error) {
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(com.pellafen.susanin.R.string.error) + ": "
                + (error == null ? "" : error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
