package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/** Writes the unfinished downloads (pendingValues) into the store's metadata, replacing the old progress rows. */
public final class MetadataTask implements TaskRunner.Task<Boolean> {
    public final OfflineTileCache cache;

    public MetadataTask(OfflineTileCache cache) {
        this.cache = cache;
    }

    @Override
    public Boolean get() {
        synchronized (cache) {
            SQLiteDatabase db = cache.database;
            if (db == null || !db.isOpen()) return Boolean.FALSE;
            HashMap<String, Object> values = new HashMap<>(cache.pendingValues);
            db.beginTransaction();
            try {
                db.delete("metadata", "name GLOB ?", new String[]{"[0-9]*_[0-9]*_[0-9]*_[0-9]*"});
                ContentValues row = new ContentValues();
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    row.put("name", e.getKey());
                    row.put("value", String.valueOf(e.getValue()));
                    db.insert("metadata", null, row);
                    row.clear();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return Boolean.TRUE;
        }
    }
}
