package unnamed;

import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

/** Kind 2: the Shubert download was cancelled: the preview goes and the screen starts over. */
public final class DownloadCallback implements Runnable {
    public final int kind;
    public final ShubertLoaderActivity activity;

    public DownloadCallback(int kind, ShubertLoaderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cancelMapDownload();
        activity.setState(1);
    }
}
