package unnamed;

import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;

import java.util.ArrayList;

/** Kind 0: the MBTiles loader's areas were read: they are drawn. */
public final class SuccessCallback implements Consumer<Object> {
    public final LoadMbtilesMapsActivity activity;
    public final int kind;

    public SuccessCallback(LoadMbtilesMapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object areas) {
        LoadMbtilesMapsActivity.showMaps(activity, (ArrayList) areas);
    }
}
