package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.common.api.Status;
import com.pellafen.susanin.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

/**
 * R8-merged helpers: the offline satellite files and tile reads, the CJK code-point ranges that text
 * fitting checks, a no-op task continuation, and small static utilities; subclasses (ArcSegment) draw
 * a corner edge.
 */
public class CjkRanges implements Continuation {
    public static final int FLAG = 0;
    public static final int initMarker = 0;
    public static final Iterator ITERATOR = Collections.emptyIterator();
    public static final String[] TILE_COLUMNS = {"zoom_level"};
    public static final String[] QUERY_COLUMNS = TILE_COLUMNS;
    /** {first, last} code points of CJK blocks. */
    public static final int[][] RANGES = {
            {0x1100, 0x11FF}, {0x2E80, 0x2EFF}, {0x2F00, 0x2FDF}, {0x2FF0, 0x2FFF}, {0x3000, 0x303F},
            {0x3040, 0x309F}, {0x30A0, 0x30FF}, {0x3100, 0x312F}, {0x3130, 0x318F}, {0x3190, 0x319F},
            {0x31A0, 0x31BF}, {0x31C0, 0x31EF}, {0x31F0, 0x31FF}, {0x3200, 0x32FF}, {0x3300, 0x33FF},
            {0x3400, 0x4DBF}, {0x4E00, 0x9FFF}, {0xA960, 0xA97F}, {0xAC00, 0xD7AF}, {0xF900, 0xFAFF},
            {0xFF00, 0xFFEF}};

    public final Object owner;

    public CjkRanges() {
        this(null);
    }

    public CjkRanges(Object owner) {
        this.owner = owner;
    }

    /** An edge treatment's arc; the plain edge draws nothing. */
    public void appendArc(float radius, float angle, PathBuilder builder) {
    }

    @Override
    public Object c(TaskResult task) {
        return null;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static Status toStatus(int statusCode) {
        return new Status(statusCode, null);
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static File getSatDir() {
        return new File(StorageUtils.getMapsDir(App.instance), "SAT");
    }

    /** The offline satellite tiles (map type 6). */
    public static File getOfflineSatelliteFile() {
        return getSatDir();
    }

    public static byte[] readTileData(SQLiteDatabase db, int x, int y, int zoom) {
        return OfflineUtils.readTile(db, x, y, zoom);
    }

    public static int flipRow(int y, int zoom) {
        return OfflineUtils.flipY(y, zoom);
    }
}
