package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads a loader's areas file from the assets (its "bf" extra) into sheets. */
public final class MapInfoTask implements Callable<ArrayList<LatLngQuad>> {
    public final Context context;
    public final String assetName;

    public MapInfoTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public ArrayList<LatLngQuad> call() throws Exception {
        return FileCleaner.readBounds(context, assetName, false);
    }
}
