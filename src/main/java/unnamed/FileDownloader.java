package unnamed;

import android.app.Activity;

/** Downloads one MBTiles map file. */
public final class FileDownloader extends Downloader {
    public FileDownloader(Activity activity) {
        super(activity);
    }
}
