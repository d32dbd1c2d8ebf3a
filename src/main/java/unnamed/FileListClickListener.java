package unnamed;

import android.view.View;

import java.io.File;
import java.util.List;

/** OK on a previewed sheet buys it (priced by its size). */
public final class FileListClickListener implements View.OnClickListener {
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public FileListClickListener(BaseMapDownloadActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        activity.purchaseSku(files);
    }
}
