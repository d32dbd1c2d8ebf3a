// Stand-in for datatransport's SQLite event store: its cursor-function types and the members its bundled pieces call;
// it keeps events in the database it is given and sends nothing off the machine. DatabaseReader is its other name.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import java.util.HashMap;
import java.util.Map;

public class CursorSource {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");
    public static final String[] COLUMNS = {"key", "value"};
    public SQLiteDatabase database;
    public String table;
    public final EventStoreConfig config = new EventStoreConfig();
    public Clock clock = System::currentTimeMillis;
    public final Map<String, Long> droppedEvents = new HashMap<>();

    /** A step over a cursor or database. */
    public interface Function {
        Object apply(Object value);
    }

    public interface Job extends Function {
    }

    public interface Mapper extends Function {
    }

    public interface Query extends Function {
    }

    public interface Operation extends Function {
    }

    public interface DatabaseFunction extends Function {
    }

    public interface RowMapper extends Function {
    }

    /** A key and value read from a row. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && String.valueOf(key).equals(String.valueOf(((Entry) o).key))
                    && String.valueOf(value).equals(String.valueOf(((Entry) o).value));
        }

        @Override
        public int hashCode() {
            return String.valueOf(key).hashCode() * 31 + String.valueOf(value).hashCode();
        }
    }

    public static Object mapCursor(Cursor cursor, Function function) {
        return withCursor(cursor, function);
    }

    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the transport context, or null when it has none yet. */
    public static Long getTransportContextId(SQLiteDatabase db, BackendContext context) {
        byte[] extras = context.getExtras();
        String where = "backend_name = ? and priority = ? and " + (extras == null ? "extras is null" : "extras = ?");
        String[] args = extras == null
                ? new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toValue(context.getPriority()))}
                : new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toValue(context.getPriority())),
                        android.util.Base64.encodeToString(extras, 0)};
        return (Long) withCursor(db.query("transport_contexts", new String[]{"_id"}, where, args, null, null, null),
                c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Long findContextId(SQLiteDatabase db, ly0 context) {
        return getTransportContextId(db, context);
    }

    public SQLiteDatabase openDatabase() {
        if (database == null) {
            throw new IllegalStateException("No event database");
        }
        return database;
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public long getPageCount() {
        return openDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
    }

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        recordDroppedEvents((int) count, reason, logSource);
    }

    /** Counts events dropped for the log source and reason. */
    public synchronized void recordDroppedEvents(int count, DroppedEvent.Reason reason, String logSource) {
        droppedEvents.merge(logSource + "/" + reason, (long) count, Long::sum);
    }
}
