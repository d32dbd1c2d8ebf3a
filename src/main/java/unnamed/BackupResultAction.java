package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.pellafen.susanin.R;

/** The backup ZIP for sending is written: the progress closes and the ZIP goes into a share intent (result: request 1). */
public final class BackupResultAction implements Action {
    public final CreateBackupFragment fragment;
    public final ProgressDialogHelper progress;
    public final Uri zipUri;

    public BackupResultAction(CreateBackupFragment fragment, ProgressDialogHelper progress, Uri zipUri) {
        this.fragment = fragment;
        this.progress = progress;
        this.zipUri = zipUri;
    }

    @Override
    public void run() {
        progress.dismiss();
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, zipUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(Intent.createChooser(send, fragment.B(R.string.title_backup)), 1);
    }
}
