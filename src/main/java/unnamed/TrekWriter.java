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
    public final int color = 0;
    public final int width = 7;
    public final long startTime = System.currentTimeMillis();
    public boolean started;
    public double length;
    public Double[] lastPoint;

    public TrekWriter(Context context, Callback2 listener) {
        this.listener = listener;
        dbHelper = new TrekDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("trekstable", new String[]{"position"}, null, null, null, null, null);
        position = cursor.moveToLast() ? cursor.getInt(0) + 1 : 0;
        cursor.close();
        App.instance.recordingTrekPosition = position;
    }
}
