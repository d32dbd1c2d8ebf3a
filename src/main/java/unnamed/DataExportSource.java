package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;

/** Exports every recorded track to GPX_EXPORT (ShareRequest, by position) and emits whether a file was written. */
public final class DataExportSource implements ObservableOnSubscribe<Boolean> {
    public final Context context;

    public DataExportSource(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableCreate.CreateEmitter emitter) throws Exception {
        LinkedHashMap<String, GridLayoutManagerRef> treks = new LinkedHashMap<>();
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("treksDescriptionTable", new String[]{"name", "description", "color", "width", "position", "length"}, null, null, null, null, "position");
        while (cursor.moveToNext()) {
            int position = cursor.getInt(4);
            treks.put(String.valueOf(position), new GridLayoutManagerRef(cursor.getString(0), cursor.getString(1), "", cursor.getInt(2), cursor.getInt(3), position, cursor.getInt(5)));
        }
        cursor.close();
        db.close();
        helper.close();
        emitter.emitNext(Boolean.valueOf(new ShareRequest(context, treks, null).call() != null));
        emitter.onComplete();
    }
}
