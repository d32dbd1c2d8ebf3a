package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/** Kind 1: no purchase: the preview layer goes. */
public final class CancelPurchaseListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public CancelPurchaseListener(int kind, BaseMapDownloadActivity activity, List<File> files) {
        this.kind = kind;
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelMapDownload();
    }
}
