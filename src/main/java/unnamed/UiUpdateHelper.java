package unnamed;

import android.app.Activity;

/** Runs a follow-up step on its activity's UI thread once a background result arrives (BackupAndMapsHandler 8). */
public final class UiUpdateHelper {
    public final Activity activity;

    public UiUpdateHelper(Activity activity) {
        this.activity = activity;
    }
}
