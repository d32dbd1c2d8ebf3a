package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.io.File;

/**
 * Downloads map files over HTTP (DownloadTask) with a progress dialog (dialog, also named
 * progressDialog): shown when a file starts, its maximum set to the file size in KiB, its
 * progress in percent, dismissed when the file ends.
 */
public class Downloader {
    public final Activity activity;
    public final String tag = getClass().getSimpleName();
    public final String logTag = tag;
    public final ProgressDialog dialog;
    public final ProgressDialog progressDialog;
    public volatile HttpCall call;

    public Downloader(Activity activity) {
        this.activity = activity;
        dialog = progressDialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setMax(100);
    }

    /** Stops the loader's running download (its subscription) and closes the dialog. */
    public void cancel() {
        if (activity instanceof BaseMapDownloadActivity) {
            Callback2 running = ((BaseMapDownloadActivity) activity).downloadSubscription;
            if (running != null) running.dispose();
        }
        if (dialog.isShowing()) dialog.dismiss();
    }

    /** Removes files left in the download folder by an earlier, unfinished download. */
    public void prepareDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) if (f.isFile() && !f.delete()) Log.w(tag, "prepareDirectory: cannot delete " + f);
    }

    /** After a failed download: the folder's partial files go. */
    public void cleanUp(File dir) {
        prepareDirectory(dir);
    }

    /** One file: url into dir/fileName; expectedSize (bytes) or the response's length drives the progress. */
    public DownloadSource download(long expectedSize, File dir, String url, String fileName, boolean showResult) {
        return new DownloadSource(new DownloadTask(this, url, dir, fileName, expectedSize, showResult));
    }

    public DownloadSource download(String url, String fileName, File dir) {
        return download(0L, dir, url, fileName, true);
    }
}
