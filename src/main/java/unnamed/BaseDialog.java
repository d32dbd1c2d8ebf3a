package unnamed;

import android.app.Activity;

/** The map loaders' download progress dialog: a Downloader (ShowcaseDialog adds the map's URLs). */
public class BaseDialog extends Downloader {
    public BaseDialog(Activity activity) {
        super(activity);
    }
}
