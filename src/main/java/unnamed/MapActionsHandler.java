package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pellafen.susanin.R;

/**
 * The menu of a saved point's marker (its info window): share, delete, rename, description,
 * export, copy coordinates, navigate. Each choice goes to DispatchingConsumer3(1) as its action
 * index (0 copy, 1 delete, 2 rename, 3 description, 4 export, 5 share, 6 navigate).
 */
public final class MapActionsHandler implements InputDialogHandler {
    /** The selected point and its marker. */
    public static final class PointEntry {
        public LocationEntry point;
        public Marker marker;
    }

    /** Menu row -> action index. */
    public static final int[] ACTIONS = {5, 1, 2, 3, 4, 0, 6};

    public final MapFragment activity;
    public final Context context;
    public final TrekDatabaseHelper dbHelper;
    public final Marker marker;
    public final String markerId;

    public MapActionsHandler(MapFragment fragment, Marker marker) {
        this.activity = fragment;
        this.context = fragment.l0();
        this.dbHelper = fragment.pointsLayer.dbHelper;
        this.marker = marker;
        this.markerId = marker.a();
    }

    /** The points-layer entry of this marker, as a stored point. */
    public PointEntry findSelectedPoint() {
        for (PointsLayer.PointMarker pm : activity.pointsLayer.points) {
            if (pm.marker != null && markerId.equals(pm.marker.a())) {
                PointEntry entry = new PointEntry();
                LocationEntry point = new LocationEntry();
                SavedPoint saved = pm.point;
                point.idDb = saved.id;
                point.location = saved.coordinates;
                point.accuracy = saved.accuracy;
                point.name = saved.name;
                point.color = saved.color;
                point.size = saved.size;
                point.shape = saved.shape;
                point.time = saved.time;
                entry.point = point;
                entry.marker = pm.marker;
                return entry;
            }
        }
        return null;
    }

    /** Delete: the point's row and its marker go. */
    public void handleMarkerAction() {
        PointEntry entry = findSelectedPoint();
        if (entry == null) return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("savedpoints", "id = ?", new String[]{String.valueOf(entry.point.idDb)});
        PointsLayer layer = activity.pointsLayer;
        for (int i = 0; i < layer.points.size(); i++) {
            if (layer.points.get(i).point.id == entry.point.idDb) {
                layer.points.remove(i);
                break;
            }
        }
        layer.pointIds.remove(entry.point.idDb);
        marker.remove();
    }

    /** Rename: the row, the marker's label and the lists hear the new name. */
    @Override
    public void onInputSubmitted(String text) {
        PointEntry entry = findSelectedPoint();
        if (entry == null) return;
        String name = text.trim().isEmpty() ? context.getString(R.string.no_name) : text.trim();
        ContentValues values = new ContentValues();
        values.put("name", name);
        dbHelper.getWritableDatabase().update("savedpoints", values, "id = ?", new String[]{String.valueOf(entry.point.idDb)});
        for (PointsLayer.PointMarker pm : activity.pointsLayer.points) if (pm.point.id == entry.point.idDb) pm.point.name = name;
        EventBus.getDefault().post(new PointRenamedEvent(entry.point.idDb, name));
    }
}
