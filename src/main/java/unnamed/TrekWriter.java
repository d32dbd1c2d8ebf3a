package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellafen.susanin.App;

/**
 * One trek being recorded: MyService writes its fixes into trekstable under position, and its
 * description row (length, colour, width) once the first fix is in. The position is the one after
 * the last stored trek point, and App.recordingTrekPosition names it while recording.
 */
public final class TrekWriter {
    public final TrekDatabaseHelper dbHelper;
    public final SQLiteDatabase db;
    public final Callback2 listener;
    public final int position;
    /** The new track's colour and width: the settings' track style ("color,width", default 0 and 7). */
    public int color = 0;
    public int width = 7;
    public final long startTime = System.currentTimeMillis();
    public boolean started;
    public double length;
    public Double[] lastPoint;

    public TrekWriter(Context context, Callback2 listener) {
        this.listener = listener;
        String[] style = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("pref_track_style", "0,7").split(",");
        try {
            color = Integer.parseInt(style[0].trim());
            width = Integer.parseInt(style[1].trim());
        } catch (RuntimeException e) {
            color = 0;
            width = 7;
        }
        dbHelper = new TrekDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("trekstable", new String[]{"position"}, null, null, null, null, null);
        position = cursor.moveToLast() ? cursor.getInt(0) + 1 : 0;
        cursor.close();
        App.instance.recordingTrekPosition = position;
    }
}
