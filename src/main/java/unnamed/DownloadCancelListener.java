package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/** Cancel in a loader's download dialog: the download stops, its partial files go, callback runs. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final Downloader loader;
    public final Runnable callback;
    public final List<File> files;
    public final File dir;

    public DownloadCancelListener(Downloader loader, Runnable callback, List<File> files, File dir) {
        this.loader = loader;
        this.callback = callback;
        this.files = files;
        this.dir = dir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CancelDownloadListener.cancel(loader, callback, files, dir);
    }
}
