package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

/**
 * Kind 1: opens the satellite tile store and loads its unfinished downloads (metadata rows
 * "x_y_zoom_variant" = index of the next tile) into pendingValues; gives their count.
 */
public final class CacheTask implements Callable<Integer> {
    public final int kind;
    public final OfflineTileCache cache;

    public CacheTask(int kind, OfflineTileCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public Integer call() {
        synchronized (cache) {
            if (cache.database == null) {
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(OfflineTileCache.getDatabaseFile().getPath(), null, null);
                cache.database = db;
                db.execSQL("create table if not exists tiles (id integer primary key autoincrement,tile_column int,tile_row int,zoom_level int,tile_data blob);");
                db.execSQL("create table if not exists metadata (name text, value text);");
            }
            try (Cursor c = cache.database.query("metadata", new String[]{"name", "value"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    String name = c.getString(0);
                    if (name != null && name.matches("\\d+_\\d+_\\d+_\\d+")) {
                        try {
                            cache.pendingValues.put(name, Short.valueOf(c.getString(1)));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            return cache.pendingValues.size();
        }
    }
}
