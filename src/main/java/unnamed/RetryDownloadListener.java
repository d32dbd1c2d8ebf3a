package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/** Kind 5: download the sheet again after an error. */
public final class RetryDownloadListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseMapDownloadActivity activity;

    public RetryDownloadListener(int kind, BaseMapDownloadActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadMapFiles();
    }
}
