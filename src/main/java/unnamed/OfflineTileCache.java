/*
 * Keeps downloaded map tiles in an SQLite file that has a tiles table and a name/value metadata
 * table. The constructor runs a CacheTask on a background scheduler and hands its result to
 * offlineApi callbacks on the main thread. downloadTiles streams a TileDownloadTask the same way.
 * downloadFile reuses a stored tile or fetches one over HTTP and inserts it into the shared
 * database field. updateMetadata widens the stored bounds and rewrites the zoom range from the
 * tiles present.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Pair;

import com.pellafen.susanin.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class OfflineTileCache {

    public final String logTag = OfflineTileCache.class.getSimpleName();
    public final Activity activity;

    public DownloadProgressDialog tileSource;
    public Callback2<Boolean> resultListener;
    public Consumer progressListener;
    public Runnable pendingTask;

    /**
     * Volatile, so a write on one thread is seen by others without locking.
     */
    public volatile boolean cancelled;
    public volatile HttpCall httpClient;

    public SQLiteDatabase database;
    /**
     * Values staged by putMetadata; a null value removes the key instead of storing it.
     */
    public final HashMap pendingValues = new HashMap();

    public OfflineTileCache(HostActivity activity, DisposableBag disposables, OfflineApi offlineApi) {
        this.activity = activity;
        CacheTask task = new CacheTask(1, this);
        // The task runs on ServiceRegistry.registry, and both callbacks are invoked through the
        // main scheduler.
        ScheduledSingle scheduled = new CallableSingle<>(task).subscribeOn(ServiceRegistry.registry);
        ThreadScheduler mainThread = MainScheduler.getMainScheduler();
        BaseSingle single = new ObserveOnSingle<>(scheduled, mainThread);
        CompositeObserver composite = new CompositeObserver<>(
                new ApiCallback(offlineApi, 3),
                new ApiErrorCallback(offlineApi, 2));
        single.subscribe(composite);

        disposables.add(composite);
    }

    public static boolean hasTiles() {
        // Opens or creates the file, then creates both tables if they are missing, so the query
        // below does not fail on a fresh file.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabaseFile().getPath(), null, null);

        final String createTiles;
        createTiles = "create table if not exists tiles (" +
                "id integer primary key autoincrement," +
                "tile_column int," +
                "tile_row int," +
                "zoom_level int," +
                "tile_data blob);";
        db.execSQL(createTiles);
        db.execSQL("create table if not exists metadata (name text, value text);");

        // The limit "1" reads at most one row, and any row means tiles exist.
        Cursor cursor = db.query("tiles", CjkRanges.TILE_COLUMNS, null, null, null, null, null, "1");
        boolean hasTiles = cursor.getCount() > 0;
        cursor.close();
        db.close();

        return hasTiles;
    }

    /**
     * xy holds the two tile indexes passed to TileMath.tileCorner. The stored bounds grow to
     * include that tile, and minzoom and maxzoom are recomputed from the tiles table.
     */
    public final void updateMetadata(int zoomLevel, int[] xy) {
        final String[] bounds = {"bounds"};
        final String[] minZoom = {"minzoom"};
        final String[] maxZoom = {"maxzoom"};
        final String[] columns = {"value"};

        Cursor cursor = database.query("metadata", columns, "name = ?", bounds, null, null, null);
        double[] latLonRange = null;
        if (cursor.moveToFirst()) {
            try {
                // Stored bounds are four comma-separated numbers. A parse failure leaves
                // latLonRange null, which is treated as having no stored bounds.
                String[] parts = cursor.getString(0).split(",\\s*");
                latLonRange = new double[]{
                        Double.parseDouble(parts[0]),
                        Double.parseDouble(parts[1]),
                        Double.parseDouble(parts[2]),
                        Double.parseDouble(parts[3])
                };
            } catch (NumberFormatException ignored) {
            }
        }
        cursor.close();

        double[] newBounds = new double[4];
        // Tiles per axis at this zoom; for example, zoom 3 gives 8.
        int p2 = (int) Math.pow(2.0, zoomLevel);
        float[] start = TileMath.tileCorner(xy[0], xy[1], p2);
        // start is the corner computed for tile (x, y) and end the corner for (x+1, y+1), the far
        // corner of the same tile.
        float[] end = TileMath.tileCorner(xy[0] + 1, xy[1] + 1, p2);
        // The order is start[1], end[0], end[1], start[0], and the merge below relies on it.
        newBounds[0] = start[1];
        newBounds[1] = end[0];
        newBounds[2] = end[1];
        newBounds[3] = start[0];

        if (null != latLonRange) {
            double[] tempRange = newBounds;
            newBounds = new double[4];
            // Index 1 takes the smaller and index 3 the larger of the old and new values.
            newBounds[1] = Math.min(latLonRange[1], tempRange[1]);
            newBounds[3] = Math.max(latLonRange[3], tempRange[3]);
            // Indexes 0 and 2 merge plainly when both ranges give the same isInverted result.
            // Example: stored 10,20,30,40 and tile 12,15,35,38 are both inverted (10<30, 12<35),
            // which gives 10,15,35,40.
            if (isInverted(latLonRange) && isInverted(tempRange) || !isInverted(latLonRange) && !isInverted(tempRange)) {
                newBounds[0] = Math.min(latLonRange[0], tempRange[0]);
                newBounds[2] = Math.max(latLonRange[2], tempRange[2]);
            } else if (!isInverted(latLonRange) && isInverted(tempRange)) {
                if (tempRange[0] > 0)
                    newBounds[0] = Math.min(latLonRange[0], tempRange[0]);
                else
                    newBounds[0] = latLonRange[0];
                if (tempRange[2] < 0)
                    newBounds[2] = Math.max(latLonRange[2], tempRange[2]);
                else
                    newBounds[2] = latLonRange[2];
            } else {
                // This is the mirror case: the stored range is inverted, so its values count only
                // under the same sign rules.
                if (latLonRange[0] > 0)
                    newBounds[0] = Math.min(tempRange[0], latLonRange[0]);
                else
                    newBounds[0] = tempRange[0];
                if (latLonRange[2] < 0)
                    newBounds[2] = Math.max(tempRange[2], latLonRange[2]);
                else
                    newBounds[2] = tempRange[2];
            }
        }

        int maximumZoomLevel;
        Cursor cursor2;
        cursor2 = this.database.rawQuery("SELECT MAX(zoom_level) FROM tiles", null);

        if (cursor2.moveToFirst()) {
            maximumZoomLevel = cursor2.getInt(0);
        } else {
            maximumZoomLevel = 0;
        }
        cursor2.close();
        int minimumZoomLevel;
        Cursor cursor3;
        cursor3 = this.database.rawQuery("SELECT MIN(zoom_level) FROM tiles", null);
        if (cursor3.moveToFirst()) {
            minimumZoomLevel = cursor3.getInt(0);
        } else {
            minimumZoomLevel = 0;
        }
        cursor3.close();

        // Old rows for the three names are deleted first, so each name is left with one row after
        // the inserts.
        this.database.delete("metadata", "name = ?", bounds);
        this.database.delete("metadata", "name = ?", minZoom);
        this.database.delete("metadata", "name = ?", maxZoom);

        ContentValues cv = new ContentValues();
        cv.put("name", "minzoom");
        cv.put("value", minimumZoomLevel);
        this.database.insert("metadata", null, cv);
        // The same ContentValues is reused, so it is cleared between rows.
        cv.clear();
        cv.put("name", "maxzoom");
        cv.put("value", maximumZoomLevel);
        this.database.insert("metadata", null, cv);
        cv.clear();
        cv.put("name", "bounds");
        cv.put("value", newBounds[0] + "," + newBounds[1] + "," + newBounds[2] + "," + newBounds[3]);
        this.database.insert("metadata", null, cv);
        cv.clear();
    }

    /**
     * progress and totalSize are new for each call and are handed only to the
     * TileProgressConsumer. Work runs on ServiceRegistry.registry, callbacks arrive on the main
     * scheduler, and the observer is returned to the caller.
     */
    public final CallbackObserver downloadTiles(int[] xy, ArrayList tiles, int zoom, int fromZoom, int toZoom) {

        AtomicInteger progress = new AtomicInteger();
        AtomicLong totalSize = new AtomicLong();

        TileDownloadTask source = new TileDownloadTask(this, xy, zoom, fromZoom, toZoom, tiles);
        BaseObservable stream = new CreateObservable<>(source)
                .subscribeOn(ServiceRegistry.registry)
                .observeOn(MainScheduler.getMainScheduler());
        TileProgressConsumer onTile = new TileProgressConsumer(this, tiles, totalSize, progress);
        CacheErrorHandler onError = new CacheErrorHandler(6, this);
        CacheCompleteAction onComplete = new CacheCompleteAction(7, this);
        CallbackObserver observer = new CallbackObserver<>(onTile, onError, onComplete);
        stream.subscribe(observer);
        return observer;
    }

    /**
     * Lists each tile under xy from startZoom to endZoom as {zoom, x, y}, with 2^(zoom-startZoom)
     * tiles per axis. Example: xy {3,5} with zooms 10 to 11 gives {10,3,5}, then {11,6,10},
     * {11,6,11}, {11,7,10} and {11,7,11}.
     */
    public static ArrayList<int[]> buildTileList(int[] xy, int startZoom, int endZoom) {
        ArrayList<int[]> tiles = new ArrayList<>();
        for (int i = startZoom; i <= endZoom; i++) {
            int tileRange = (int) Math.pow(2.0, i - startZoom);
            for (int j = 0; j < tileRange; j++) {
                for (int k = 0; k < tileRange; k++) {
                    tiles.add(new int[]{i, (xy[0] * tileRange) + j, (xy[1] * tileRange) + k});
                }
            }
        }
        return tiles;
    }

    /**
     * Synchronized on the cache, so only one tile is read or fetched at a time. tile is {zoom, x,
     * y}, and the result pairs a byte count with whether the tile came from the database.
     */
    public final synchronized Pair downloadFile(
            String url,
            int[] tile
    ) throws IOException {
        byte[] data;

        try {
            if (null != this.database) {
                if (this.database.isOpen()) {
                    byte[] cached;
                    cached = CjkRanges.readTileData(this.database, tile[1], tile[2], tile[0]);

                    // A stored tile longer than one byte is returned with TRUE; a missing, empty
                    // or one-byte entry is fetched again.
                    if (cached != null) {
                        if (cached.length > 1) return new Pair(cached.length, Boolean.TRUE);
                    }
                }
            }

            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .get()
                    .build();

            httpClient = HttpCall.newCall(new HttpClientImpl(), request, false);

            Response response = httpClient.execute();
            // HTTP 429 returns -429 with FALSE instead of throwing, and any other status of 400 or
            // more becomes an IOException.
            if (response.code == 429) {
                return new Pair(-429, Boolean.FALSE);
            }
            if (response.code >= 400) {
                throw new IOException("HTTP " + response.code);
            }
            CacheRecord responseBody = response.body;

            ContentValues values = new ContentValues();

            data = responseBody.bytes();
            values.put("tile_data", data);
            // The row is stored as CjkRanges.flipRow of y and zoom, not as the raw y; the column
            // and zoom are stored as given.
            values.put("tile_row", CjkRanges.flipRow(tile[2], tile[0]));
            values.put("tile_column", tile[1]);
            values.put("zoom_level", tile[0]);

            this.database.insert("tiles", null, values);
        } catch (Exception ex) {
            // Every failure is logged with its message and rethrown unchanged.
            Log.d(logTag, "downloadFile: ex = " + ex.getMessage());
            throw ex;
        }

        return new Pair(data.length, Boolean.FALSE);
    }

    /**
     * A null value removes the key; in either case a MetadataTask is then executed through a new
     * MetadataCallback.
     */
    public final void putMetadata(String key, Short value) {
        if (null != value) {
            this.pendingValues.put(key, value);
        } else {
            this.pendingValues.remove(key);
        }
        MetadataTask task = new MetadataTask(this);
        new MetadataCallback().execute(task);
    }

    /**
     * hasTiles opens this file directly, independent of the database field.
     */
    public static File getDatabaseFile() {
        return new File(App.instance.getFilesDir(), "sat_here.mbtiles");
    }

    /**
     * True when coords[0] < coords[2]; updateMetadata uses it to pick a merge rule.
     */
    public static boolean isInverted(double[] coords) {
        return (coords[0] < coords[2]);
    }
}
