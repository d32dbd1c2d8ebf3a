package unnamed;

import android.view.View;

import java.io.File;
import java.util.List;

/** Kind 1: OK on a previewed MBTiles map buys it. */
public final class FileListClickListener2 implements View.OnClickListener {
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public FileListClickListener2(int kind, BaseMapDownloadActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        activity.purchaseSku(files);
    }
}
