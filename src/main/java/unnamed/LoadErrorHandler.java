package unnamed;

import android.view.View;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

/** Kind 1: the MBTiles loader's preview could not be downloaded. */
public final class LoadErrorHandler implements Consumer<Throwable> {
    public final LoadMbtilesMapsActivity activity;
    public final int kind;

    public LoadErrorHandler(LoadMbtilesMapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        activity.progressView.setVisibility(View.GONE);
        activity.showDownloadError(error == null ? "" : String.valueOf(error.getMessage()));
    }
}
