package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

/**
 * Kind 4 (activity): the download error is dismissed and the preview layer goes. With a downloader:
 * the running download is cancelled, its partial files deleted, and result (a Runnable) told.
 */
public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object result;
    public final List<File> files;
    public final File dir;

    public CancelDownloadListener(int kind, BaseMapDownloadActivity activity) {
        this.kind = kind;
        this.target = activity;
        this.result = null;
        this.files = null;
        this.dir = null;
    }

    public CancelDownloadListener(Downloader loader, Object result, List<File> files, File dir) {
        this.kind = -1;
        this.target = loader;
        this.result = result;
        this.files = files;
        this.dir = dir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (target instanceof BaseMapDownloadActivity) {
            ((BaseMapDownloadActivity) target).cancelMapDownload();
            return;
        }
        cancel((Downloader) target, result, files, dir);
    }

    static void cancel(Downloader loader, Object result, List<File> files, File dir) {
        if (loader.activity instanceof BaseMapDownloadActivity) {
            BaseMapDownloadActivity a = (BaseMapDownloadActivity) loader.activity;
            if (a.downloadSubscription != null) a.downloadSubscription.dispose();
        }
        loader.cleanUp(dir);
        files.clear();
        if (result instanceof Runnable) ((Runnable) result).run();
    }
}
