package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.io.File;

/** Kind 3: the bought MBTiles map was copied: the loader returns it as its result. */
public final class BackupImporter implements Consumer<File> {
    public final int kind;
    public final LoadMbtilesMapsActivity activity;
    public final Dialog dialog;

    public BackupImporter(int kind, LoadMbtilesMapsActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void accept(File file) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("MAP_BOUNDS", activity.bounds)
                .putExtra("OZF_FILE_PATH", file.getAbsolutePath()));
        activity.finish();
    }
}
