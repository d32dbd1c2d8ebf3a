package unnamed;

import android.view.View;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.io.File;
import java.util.Collections;

/** Kind 1: the MBTiles loader's preview file arrived: it shows as the preview layer. */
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
        activity.openMapFile(Collections.singletonList((File) file));
    }
}
