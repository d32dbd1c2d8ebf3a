package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellafen.susanin.R;

import java.util.ArrayList;

/** Loads the entry for all tracks (id -1), then one entry per GROUP_TREKS_TABLE row with its track count. */
public final class GroupTrekLoader extends BaseLoader {
    public final String allTitle;
    public ArrayList<GroupItemEvent> groups;

    public GroupTrekLoader(Context context) {
        super(context);
        allTitle = context.getString(R.string.group_all_title_treks);
    }

    @Override
    public final void onStartLoading() {
        if (groups != null && started) super.deliverResult(groups);
        boolean take = contentChanged;
        contentChanged = false;
        processingChange |= take;
        if (take || groups == null) forceLoad();
    }

    @Override
    public final void onStopLoading() {
        cancelLoad();
    }

    @Override
    public final void onReset() {
        cancelLoad();
        groups = null;
    }

    @Override
    public final void onCanceled(Object data) {
    }

    @Override
    public final Object loadInBackground() {
        ArrayList<GroupItemEvent> list = new ArrayList<>();
        SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.query("treksDescriptionTable", null, null, null, null, null, null);
        list.add(new GroupItemEvent(allTitle, -1, cursor.getCount()));
        cursor.close();
        cursor = database.query("GROUP_TREKS_TABLE", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndex("id");
            int nameColumn = cursor.getColumnIndex("name");
            do {
                int groupId = cursor.getInt(idColumn);
                Cursor treks = database.query("treksDescriptionTable", null, "groups =? ", new String[]{String.valueOf(groupId)}, null, null, null);
                list.add(new GroupItemEvent(cursor.getString(nameColumn), groupId, treks.getCount()));
                treks.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        helper.close();
        groups = list;
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void deliverResult(Object data) {
        groups = (ArrayList<GroupItemEvent>) data;
        if (started) super.deliverResult(groups);
    }
}
