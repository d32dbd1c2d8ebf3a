package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/** Kind 1: buy the downloaded sheet again. */
public final class RetryPurchaseListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public RetryPurchaseListener(int kind, BaseMapDownloadActivity activity, List<File> files) {
        this.kind = kind;
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.purchaseSku(files);
    }
}
