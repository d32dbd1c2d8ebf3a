package unnamed;

import android.app.Activity;

/** Downloads the files of one Shubert map fragment (fragmentName such as "22-17"). */
public final class ShubertDownloader extends Downloader {
    public final String fragmentName;

    public ShubertDownloader(Activity activity, String fragmentName) {
        super(activity);
        this.fragmentName = fragmentName;
    }
}
