package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.views.custom.TrekVisualizerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The treks and routes drawn on the map: one polyline per trek position, or per "route<id>", read
 * from the database off the main thread and drawn on it (MapTaskHandler), plus the live segments
 * of the trek being recorded.
 */
public final class TrekRepository {
    public final MainActivity activity;
    public final Context context;
    public final MapView2 map;
    public final TrekDatabaseHelper dbHelper;
    public final HashMap<String, PolylineEntry> trackLines = new HashMap<>();
    public final HashMap<String, PolylineEntry> routeLines = new HashMap<>();
    public final ArrayList<PolylineHandle> livePolylines = new ArrayList<>();

    public TrekRepository(MainActivity activity, MapView2 map) {
        this.activity = activity;
        this.context = activity;
        this.map = map;
        this.dbHelper = new TrekDatabaseHelper(activity);
    }

    /** A drawn trek or route; accuracyCircles is non-null while its fixes' circles are shown. */
    public static final class PolylineEntry {
        public final PolylineHandle polyline;
        public ArrayList<CircleHandle> accuracyCircles;

        public PolylineEntry(PolylineHandle polyline) {
            this.polyline = polyline;
        }
    }

    /** Draws one trek (or "route<id>"), then runs onLoaded; moveCamera fits the camera to it. */
    public Callback2 loadTrek(String position, boolean moveCamera, Runnable onLoaded) {
        SingleTask single = new CallableSingle<>(() -> readLine(position, moveCamera)).subscribeOn(ServiceRegistry.registry);
        SingleTaskSource source = new ObserveOnSingle<>(single, MainScheduler.getMainScheduler());
        CallbackObserver observer = new CallbackObserver<>(new MapTaskHandler(this, position, onLoaded, 0), this::logError);
        source.subscribe(observer);
        return observer;
    }

    /** Draws every visible trek (App.visibleTreks) not drawn yet and every visible route, then runs onLoaded. */
    public Callback2 loadTreks(Runnable onLoaded) {
        SingleTask single = new CallableSingle<>(() -> {
            ArrayList<Pair<String, PolylineSpec>> lines = new ArrayList<>();
            new DataCallbackWrapper(0, this).subscribe(new StreamSource.Emitter<Pair<String, PolylineSpec>>() {
                public void onNext(Pair<String, PolylineSpec> value) { lines.add(value); }
                public void onError(Throwable error) { throw new IllegalStateException(error); }
                public void onComplete() { }
            });
            return lines;
        }).subscribeOn(ServiceRegistry.registry);
        SingleTaskSource source = new ObserveOnSingle<>(single, MainScheduler.getMainScheduler());
        CallbackObserver observer = new CallbackObserver<>((Consumer<ArrayList<Pair<String, PolylineSpec>>>) lines -> {
            for (Pair<String, PolylineSpec> line : lines) {
                new MapTaskHandler(this, line.first, (Runnable) () -> { }, 0).accept(new Pair<>(line.second, null));
            }
            onLoaded.run();
        }, this::logError);
        source.subscribe(observer);
        return observer;
    }

    public void removeTrack(String position) {
        remove(trackLines.remove(position));
    }

    public void removeRoute(String name) {
        remove(routeLines.remove(name));
    }

    private static void remove(PolylineEntry entry) {
        if (entry == null) return;
        entry.polyline.remove();
        if (entry.accuracyCircles != null) {
            for (CircleHandle circle : entry.accuracyCircles) circle.remove();
        }
    }

    /** The line of one trek or route in its stored colour and width, and its bounds when wanted. */
    private Pair<PolylineSpec, LatLngBounds.Builder> readLine(String position, boolean withBounds) {
        boolean route = position.startsWith("route");
        String id = route ? position.substring(5) : position;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor description = db.query(route ? "ROUTE_DESCRIPTION_TABLE" : "treksDescriptionTable", new String[]{"color", "width"},
                route ? "id = ?" : "position = ?", new String[]{id}, null, null, null);
        PolylineSpec line = new PolylineSpec();
        line.color = TrekVisualizerView.colorForCode(context, description.moveToFirst() ? description.getInt(0) : 0);
        line.width = description.moveToFirst() ? description.getInt(1) : 7;
        line.zIndex = 1;
        description.close();
        Cursor points = db.query(route ? "ROUTE_POINTS_TABLE" : "trekstable", new String[]{"latitude", "longlitude"},
                route ? "id_route = ?" : "position = ?", new String[]{id}, null, null, null);
        LatLngBounds.Builder bounds = withBounds && points.getCount() > 0 ? new LatLngBounds.Builder() : null;
        while (points.moveToNext()) {
            LatLng point = new LatLng(points.getDouble(0), points.getDouble(1));
            line.addPoint(point);
            if (bounds != null) bounds.include(point);
        }
        boolean empty = points.getCount() == 0;
        points.close();
        db.close();
        return new Pair<>(empty ? null : line, bounds);
    }

    private void logError(Object error) {
        Log.e("TrekRepository", "loading treks failed", (Throwable) error);
    }
}
