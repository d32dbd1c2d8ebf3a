package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** MBTiles reads: rows are stored TMS-style, flipped against the map's y. */
public final class OfflineUtils {
    public static int flipY(int y, int zoom) {
        return (1 << zoom) - 1 - y;
    }

    /** The tile's blob, or null with no database or no row. */
    public static byte[] readTile(SQLiteDatabase db, int x, int y, int zoom) {
        if (db == null || !db.isOpen()) return null;
        Cursor c = db.query("tiles", new String[]{"tile_data"}, "tile_column = ? AND tile_row = ? AND zoom_level = ?",
                new String[]{String.valueOf(x), String.valueOf(flipY(y, zoom)), String.valueOf(zoom)}, null, null, null, "1");
        byte[] data = c.moveToFirst() ? c.getBlob(0) : null;
        c.close();
        return data;
    }
}
