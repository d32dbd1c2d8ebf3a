/*
 * Database operation that removes events older than a cutoff time. It first counts the affected
 * events per transport name and hands that cursor to a store callback, then deletes the same rows
 * and returns the number removed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class OldEventsDeleter implements CursorSource.Operation {
    public final CursorSource store;

    /**
     * Epoch milliseconds. Only events with timestamp_ms strictly below it are counted and deleted,
     * so events exactly at the cutoff stay.
     */
    public final long cutoffTime;

    public OldEventsDeleter(CursorSource store, long cutoffTime) {
        this.store = store;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object apply(Object db) {
        CursorSource store = this.store;
        long cutoffTime = this.cutoffTime;
        SQLiteDatabase db2 = (SQLiteDatabase) db;
        String[] whereArgs = {String.valueOf(cutoffTime)};
        // The count must run before the delete, since afterwards no matching rows would remain to
        // report.
        CursorSource.withCursor(db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs),
                new DataCallbackWrapper(1, store));
        // Reuses the same argument array, so the delete matches exactly the rows that were
        // counted; the row count is returned boxed.
        return db2.delete("events", "timestamp_ms < ?", whereArgs);
    }
}
