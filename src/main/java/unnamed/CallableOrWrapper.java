package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** Kind 0: the maps near me counted without a network (OSM squares from the last known list). */
public final class CallableOrWrapper implements Callable<Object> {
    public final Context context;
    public final int radiusKm;
    public final int kind;

    public CallableOrWrapper(Context context, int radiusKm, int kind) {
        this.context = context;
        this.radiusKm = radiusKm;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return OfflineMapsLoader.countNearbyMaps(context, radiusKm, OfflineMapsInfo.cached);
    }
}
