package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The saved points on the map: a marker each for the points in (a margin around) the visible
 * region, loaded again when the camera leaves the last loaded area. Hidden, it holds no markers.
 */
public final class PointsLayer {
    /** A point and its marker. */
    public static final class PointMarker {
        public SavedPoint point;
        public Marker marker;
    }

    public final Context context;
    public final LayerFactory map;
    public final MapFragment fragment;
    public final TrekDatabaseHelper dbHelper;
    public final ArrayList<PointMarker> points = new ArrayList<>();
    public final HashSet<Integer> pointIds = new HashSet<>();
    public ArrayList<CircleHandle> accuracyCircles;
    public boolean visible;
    /** The area the markers were last loaded for (null: load again). */
    public LatLngBounds lastQueryBounds;
    public LatLng lastQueryCenter;
    public LoadTask loadTask;
    public SavedPoint selection;
    public Marker selectionMarker;

    public PointsLayer(Context context, LayerFactory map, MapFragment fragment) {
        this.context = context;
        this.map = map;
        this.fragment = fragment;
        this.dbHelper = new TrekDatabaseHelper(context);
        // Opened here, on the main thread, so the database exists before a load reads it off the
        // main thread (two helpers creating it at once would both run onCreate).
        dbHelper.getWritableDatabase();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            loadPoints(true, null);
        } else {
            if (loadTask != null) loadTask.cancel();
            clearMarkers();
        }
    }

    public void clearMarkers() {
        for (PointMarker point : points) if (point.marker != null) point.marker.remove();
        points.clear();
        pointIds.clear();
        if (accuracyCircles != null) {
            for (CircleHandle circle : accuracyCircles) circle.remove();
            accuracyCircles = null;
        }
    }

    /** Loads the markers of the visible area (force: even if it lies in the last loaded area); onLoaded runs after. */
    public void loadPoints(boolean force, Runnable onLoaded) {
        LatLngBounds region = map.getProjection().getVisibleRegion().bounds;
        if (!visible || (!force && lastQueryBounds != null && lastQueryBounds.contains(region.southwest) && lastQueryBounds.contains(region.northeast))) {
            if (onLoaded != null) onLoaded.run();
            return;
        }
        double dLat = (region.northeast.latitude - region.southwest.latitude) / 2;
        double dLon = (region.northeast.longitude - region.southwest.longitude) / 2;
        LatLngBounds area = new LatLngBounds(new LatLng(region.southwest.latitude - dLat, region.southwest.longitude - dLon),
                new LatLng(region.northeast.latitude + dLat, region.northeast.longitude + dLon));
        if (loadTask != null) loadTask.cancel();
        loadTask = new LoadTask(this, area, onLoaded);
        loadTask.start();
    }

    public void refresh(boolean force, Runnable onLoaded) {
        loadPoints(force, onLoaded);
    }

    /** The points of savedpoints inside area (worker thread). */
    public List<SavedPoint> query(LatLngBounds area) {
        ArrayList<SavedPoint> found = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor c = db.query("savedpoints", new String[]{"id", "latitude", "longlitude", "accuracy", "name", "time",
                        "color_point", "size_point", "shape_point"}, "latitude BETWEEN ? AND ? AND longlitude BETWEEN ? AND ?",
                new String[]{String.valueOf(area.southwest.latitude), String.valueOf(area.northeast.latitude),
                        String.valueOf(area.southwest.longitude), String.valueOf(area.northeast.longitude)}, null, null, null)) {
            while (c.moveToNext()) {
                SavedPoint point = new SavedPoint();
                point.id = c.getInt(0);
                point.coordinates = new Double[]{c.getDouble(1), c.getDouble(2)};
                point.accuracy = c.getFloat(3);
                point.name = c.getString(4);
                point.time = c.getLong(5);
                point.color = c.getInt(6);
                point.size = c.getInt(7);
                point.shape = c.getInt(8);
                found.add(point);
            }
        }
        return found;
    }

    /** Main thread: markers for the new points of a finished load; those of deleted points in the area go. */
    public void show(LatLngBounds area, List<SavedPoint> found) {
        if (!visible) return;
        lastQueryBounds = area;
        lastQueryCenter = area.getCenter();
        HashSet<Integer> foundIds = new HashSet<>();
        for (SavedPoint point : found) foundIds.add(point.id);
        points.removeIf(pm -> {
            if (foundIds.contains(pm.point.id) || !area.contains(new LatLng(pm.point.coordinates[0], pm.point.coordinates[1]))) return false;
            pm.marker.remove();
            pointIds.remove(pm.point.id);
            return true;
        });
        for (SavedPoint point : found) {
            if (!pointIds.add(point.id)) continue;
            PointMarker pointMarker = new PointMarker();
            pointMarker.point = point;
            pointMarker.marker = map.addMarker(MarkerFactory.createMarkerOptions(new LatLng(point.coordinates[0], point.coordinates[1]),
                    point.time, point.color, point.size, point.shape, point.name, context));
            points.add(pointMarker);
        }
    }
}
