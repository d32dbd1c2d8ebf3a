package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * The points list's loader: the savedpoints rows of a group (-1: all) that pass the filter selection
 * (its arguments are the shared App.filterState's), in the order PREF_POINTS_ORDER names: 0 name,
 * 1 distance from the last fix, 2 oldest first, 3 newest first (default). Unnamed points get the
 * "no name" text, a missing note is empty (the list searches both).
 */
public final class SavedPointsLoader implements java.util.concurrent.Callable<ArrayList<SavedPoint>> {
    public final int groupId;
    public final Context context;
    public final String selection;
    public final String[] selectionArgs;

    public SavedPointsLoader(int groupId, Context context, String selection) {
        this.groupId = groupId;
        this.context = context.getApplicationContext();
        this.selection = selection;
        FilterState filter = App.instance == null ? null : App.instance.filterState;
        this.selectionArgs = selection == null || filter == null ? null : filter.getSelectionArgs();
    }

    @Override
    public final ArrayList<SavedPoint> call() {
        SharedPreferences prefs = context.getSharedPreferences(androidx.preference.e.b(context), Context.MODE_PRIVATE);
        int order = prefs.getInt("PREF_POINTS_ORDER", 3);
        ArrayList<String> args = new ArrayList<>();
        String where = selection;
        if (selectionArgs != null) Collections.addAll(args, selectionArgs);
        if (groupId > -1) {
            where = where == null ? "groups = ?" : "(" + where + ") AND groups = ?";
            args.add(String.valueOf(groupId));
        }
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("savedpoints", new String[]{"id", "name", "description", "latitude", "longlitude", "accuracy", "time", "color_point", "size_point", "shape_point"},
                where, args.isEmpty() ? null : args.toArray(new String[0]), null, null, order == 0 ? "name COLLATE NOCASE ASC" : order == 2 ? "id ASC" : "id DESC");
        ArrayList<SavedPoint> points = new ArrayList<>();
        while (c.moveToNext()) {
            SavedPoint p = new SavedPoint();
            p.id = c.getInt(0);
            p.name = c.isNull(1) ? context.getString(R.string.no_name) : c.getString(1);
            p.note = c.isNull(2) ? "" : c.getString(2);
            p.coordinates = new Double[]{c.getDouble(3), c.getDouble(4), c.getDouble(5)};
            p.accuracy = c.getFloat(5);
            p.time = c.getLong(6);
            p.address = DateFormats.dateTime.format(new Date(p.time));
            p.color = c.getInt(7);
            p.size = c.getInt(8);
            p.shape = c.getInt(9);
            points.add(p);
        }
        c.close();
        db.close();
        helper.close();
        Location here = App.instance == null ? null : App.instance.lastLocation;
        if (order == 1 && here != null) {
            float[] a = new float[1], b = new float[1];
            points.sort((p1, p2) -> {
                Location.distanceBetween(here.getLatitude(), here.getLongitude(), p1.coordinates[0], p1.coordinates[1], a);
                Location.distanceBetween(here.getLatitude(), here.getLongitude(), p2.coordinates[0], p2.coordinates[1], b);
                return Float.compare(a[0], b[0]);
            });
        }
        return points;
    }
}
