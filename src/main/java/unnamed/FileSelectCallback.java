package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/** Kind 2: "already bought, open it?" answered yes: the loader returns the map file as its result. */
public final class FileSelectCallback implements Consumer<Boolean> {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final File file;

    public FileSelectCallback(int kind, BaseMapDownloadActivity activity, File file) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void accept(Boolean yes) {
        if (!Boolean.TRUE.equals(yes)) return;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("MAP_BOUNDS", activity.bounds)
                .putExtra("OZF_FILE_PATH", file.getAbsolutePath()));
        activity.finish();
    }
}
