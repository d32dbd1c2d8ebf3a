package unnamed;

import android.view.View;

import java.io.File;
import java.util.List;

/** Kind 2: OK on a previewed sheet buys it. */
public final class DownloadClickListener implements View.OnClickListener {
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public DownloadClickListener(int kind, BaseMapDownloadActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        activity.purchaseSku(files);
    }
}
