package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The offline share dialog's Bluetooth share: the items (one point by id, or a map of points, tracks or
 * routes by id) are written to a GPX file in the cache and sent to the given app.
 */
public final class CacheHolder {
    public final Context context;
    public final Map map;
    public final String sharePackage;

    public CacheHolder(int pointId, Context context) {
        this.context = context;
        this.map = new HashMap<String, SavedPoint>();
        this.map.put(String.valueOf(pointId), null);
        this.sharePackage = "com.android.bluetooth";
    }

    public CacheHolder(Context context, Map map, String sharePackage) {
        this.context = context;
        this.map = map;
        this.sharePackage = sharePackage;
    }

    /** Starts the export; the returned handle stops it. */
    public final Callback2 createShareIntent(boolean share) {
        Object first = map.isEmpty() ? null : map.values().iterator().next();
        if (first instanceof GridLayoutManagerRef) {
            ShareRequest task = new ShareRequest(context, map, null);
            task.sharePackage = sharePackage;
            return task.execute(share);
        }
        if (first instanceof StoredRecord) {
            ExportRoutesTask task = new ExportRoutesTask(context, map, null);
            task.sharePackage = sharePackage;
            return task.start(share);
        }
        PointsExporter task = new PointsExporter(context, map, null);
        task.sharePackage = sharePackage;
        return task.export(share);
    }
}
