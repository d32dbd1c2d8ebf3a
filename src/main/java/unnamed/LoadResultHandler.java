package unnamed;

import android.view.View;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.io.File;

/** Kind 1: the MBTiles loader's areas descriptor ("arc") arrived: its areas are drawn to pick from. */
public final class LoadResultHandler implements Consumer<Object> {
    public final LoadMbtilesMapsActivity activity;
    public final int kind;

    public LoadResultHandler(LoadMbtilesMapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object file) {
        activity.progressView.setVisibility(View.GONE);
        try {
            LoadMbtilesMapsActivity.showMaps(activity, FileCleaner.readBounds(new java.io.FileInputStream((File) file)));
        } catch (java.io.IOException e) {
            activity.showDownloadError(String.valueOf(e.getMessage()));
        }
    }
}
