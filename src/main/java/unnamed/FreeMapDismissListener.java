package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/** A free Shubert fragment: once its notice closes, the files are copied into the maps folder (no purchase). */
public final class FreeMapDismissListener implements DialogInterface.OnDismissListener {
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public FreeMapDismissListener(BaseMapDownloadActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.copyFiles(files);
    }
}
