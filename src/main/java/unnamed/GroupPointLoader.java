/*
 * Builds the list of point groups for display, each with the number of saved points it holds,
 * through the loader lifecycle of BaseLoader. The background load first adds an "all" entry with
 * id -1 and the total row count of savedpoints, then one entry per row of GROUP_POINTS_TABLE,
 * counting the savedpoints rows whose groups column matches that id. The last list is cached in
 * points: starting redelivers it, and a reload is forced when the content changed or nothing is
 * cached, while reset drops it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public final class GroupPointLoader extends BaseLoader {

    public final String allTitle;
    public ArrayList<GroupItemEvent> points;

    public GroupPointLoader(Context context) {
        super(context);
        allTitle = context.getString(R.string.group_all_title_point);
    }

    @Override
    public final void onStartLoading() {
        if (points != null) {
            points = points;
            if (started) {
                super.deliverResult(points);
            }
        }

        // Consumes the content-changed flag so one change triggers one reload, and records it in
        // processingChange.
        boolean take = contentChanged;
        contentChanged = false;
        processingChange |= take;

        if (take || points == null) {
            forceLoad();
        }
    }

    @Override
    public final void onStopLoading() {
        cancelLoad();
    }

    @Override
    public final void onReset() {
        // Dropping the cache makes the next start load again instead of delivering stale groups.
        cancelLoad();
        if (points != null) {
            points = null;
        }
    }

    @Override
    public final void onCanceled(Object data) {
    }

    @Override
    public final Object loadInBackground() {
        Context context = this.context;
        Log.d("ew", "getPoints: ");
        ArrayList<GroupItemEvent> points = new ArrayList<>();
        SQLiteOpenHelper databaseHelper = new TrekDatabaseHelper(context);
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = database.query("savedpoints", null, null, null, null, null, null);

        // The -1 id marks the entry covering every saved point, whatever group it belongs to.
        GroupItemEvent all = new GroupItemEvent(allTitle, -1, cursor.getCount());
        points.add(all);
        cursor.close();

        cursor = database.query("GROUP_POINTS_TABLE", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndex("id");
            int nameColumn = cursor.getColumnIndex("name");
            do {
                int groupId = cursor.getInt(idColumn);
                String pointTitle = cursor.getString(nameColumn);

                String where = "groups =? ";
                String[] args = new String[]{String.valueOf(groupId)};
                // One count query runs per group, so the cost grows with the number of groups.
                Cursor pointCursor = database.query("savedpoints", null, where, args, null, null, null);

                int count = 0;
                if (pointCursor != null) {
                    count = pointCursor.getCount();
                    pointCursor.close();
                }

                GroupItemEvent point = new GroupItemEvent(pointTitle, groupId, count);
                points.add(point);
            } while (cursor.moveToNext());
        }

        cursor.close();
        databaseHelper.close();
        database.close();

        this.points = points;
        return points;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void deliverResult(Object data) {
        // The result is cached even while stopped, but it is forwarded only once the loader is
        // started.
        points = (ArrayList<GroupItemEvent>) data;
        if (started) {
            super.deliverResult(points);
        }
    }
}
