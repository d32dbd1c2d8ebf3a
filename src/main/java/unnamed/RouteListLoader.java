/*
 * Runs one of two background jobs as a Callable chosen by kind: wrapping a string in ParsedText,
 * or reading every saved route from the trek SQLite database into a list of StoredRecord. The
 * route load takes its SQL ordering from the PREF_ROUTES_ORDER preference and fills in missing
 * point counts, writing them back. In distance mode it measures each route against
 * App.instance.lastLocation and sorts in memory, and call hands back either result as a plain
 * Object.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class RouteListLoader implements Callable {

    /**
     * Selects the job in call: 0 parses the input string and any other value loads routes; input
     * must be a String or a Context to match, or the cast in call throws ClassCastException.
     */
    public final int kind;
    public final Object input;

    public RouteListLoader(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return new ParsedText((String) this.input);

            default:
                return unnamed.RouteListLoader.loadRoutes((Context) this.input);
        }

    }

    private static java.util.ArrayList<StoredRecord> loadRoutes(Context context) {

        ArrayList<StoredRecord> routeList = new ArrayList<>();
        ArrayList<Pair<StoredRecord, Float>> distList = new ArrayList<>();

        SQLiteOpenHelper sQLiteOpenHelper = new TrekDatabaseHelper(context);
        // A writable handle is needed because the loop below may update points_count rows.
        SQLiteDatabase database = sQLiteOpenHelper.getWritableDatabase();

        String[] columns = new String[]{"id", "name", "description", "date_create", "date_update", "length", "width", "color", "points_count", "visible"};
        // A missing preference falls back to 3, which reaches the default branch and orders by id
        // DESC, so the highest ids come first.
        int sortby = context.getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(context), 0).getInt("PREF_ROUTES_ORDER", 3);

        String sortOrder;

        switch (sortby) {
            case 0:
                sortOrder = "name  COLLATE NOCASE";
                break;
            case 1:
                // Mode 1 has no SQL ordering: rows come back in whatever order SQLite yields, and
                // when a last location is known they are re-sorted by distance after the loop.
                sortOrder = null;
                break;
            case 2:
                sortOrder = "id";
                break;
            default:
                sortOrder = "id DESC";
        }

        Cursor cursor = database.query(
                "ROUTE_DESCRIPTION_TABLE",
                columns,
                null,
                null,
                null,
                null,
                sortOrder
        );
        if (cursor.moveToFirst()) {

            int columnIndex_id = cursor.getColumnIndex("id");
            int columnIndex_name = cursor.getColumnIndex("name");
            int columnIndex_description = cursor.getColumnIndex("description");
            int columnIndex_date_create = cursor.getColumnIndex("date_create");
            int columnIndex_date_update = cursor.getColumnIndex("date_update");
            int columnIndex_length = cursor.getColumnIndex("length");
            int columnIndex_width = cursor.getColumnIndex("width");
            int columnIndex_color = cursor.getColumnIndex("color");
            int columnIndex_points_count = cursor.getColumnIndex("points_count");
            int columnIndex_visible = cursor.getColumnIndex("visible");

            do {

                // Columns map onto StoredRecord fields as they stand: description into path,
                // length into sortOrder, and width, color and points_count into flagsA, flagsB and
                // flagsC; visible is true only when stored as exactly 1.
                StoredRecord stored = new StoredRecord();
                stored.id = cursor.getInt(columnIndex_id);
                stored.name = cursor.getString(columnIndex_name);
                stored.path = cursor.getString(columnIndex_description);
                stored.createdTime = cursor.getLong(columnIndex_date_create);
                stored.updatedTime = cursor.getLong(columnIndex_date_update);
                stored.sortOrder = cursor.getInt(columnIndex_length);
                stored.flagsA = cursor.getInt(columnIndex_width);
                stored.flagsB = cursor.getInt(columnIndex_color);
                stored.flagsC = cursor.getInt(columnIndex_points_count);
                stored.enabled = cursor.getInt(columnIndex_visible) == 1;

                // Point count not stored yet: count the points and save the result
                if (stored.flagsC == 0) {

                    int routeId = stored.id;

                    Cursor curs = database.query(
                            "ROUTE_POINTS_TABLE",
                            new String[0],
                            "id_route = ?",
                            new String[]{String.valueOf(routeId)},
                            null,
                            null,
                            null);

                    // Only the row count is used; a route whose points really number 0 writes 0
                    // back, so it is counted again on every load.
                    int getCount = curs.getCount();
                    curs.close();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("points_count", Integer.valueOf(getCount));
                    // Caches the count in the description row so later loads read it directly; the
                    // in-memory record is updated to match.
                    database.update(
                            "ROUTE_DESCRIPTION_TABLE",
                            contentValues,
                            "id = ?", new String[]{String.valueOf(routeId)});
                    stored.flagsC = getCount;
                }

                // Distance mode needs both the preference and a known last location; without a
                // location the record goes straight into routeList in SQL order.
                if (sortby == 1 && App.instance.lastLocation != null) {

                    int routeId = stored.id;

                    ArrayList<LatLng> arrayOfPointsToSort = new ArrayList<>();

                    // Loads every point of this route as LatLng values for
                    // RouteMath.distanceToRoute; a route with no points passes an empty list.
                    Cursor cursor2 = database.query(
                            "ROUTE_POINTS_TABLE",
                            new String[]{"latitude", "longlitude"},
                            "id_route = ?",
                            new String[]{String.valueOf(routeId)},
                            null,
                            null,
                            null);

                    if (cursor2.moveToFirst()) {
                        int latitude = cursor2.getColumnIndex("latitude");
                        int longlitude = cursor2.getColumnIndex("longlitude");
                        do {
                            double lat = cursor2.getDouble(latitude);
                            double lon = cursor2.getDouble(longlitude);
                            arrayOfPointsToSort.add(new LatLng(lat, lon));
                        } while (cursor2.moveToNext());
                    }
                    cursor2.close();

                    Float distToTr = RouteMath.distanceToRoute(arrayOfPointsToSort, new LatLng(App.instance.lastLocation.getLatitude(), App.instance.lastLocation.getLongitude()));
                    // Records in distance mode are held aside with their distance and only added
                    // to routeList after sorting.
                    distList.add(new Pair<>(stored, distToTr));

                } else {
                    routeList.add(stored);
                }

            } while (cursor.moveToNext());
        }

        // Cursor, helper and database are closed only after every query and update, since the loop
        // reuses the same database handle.
        cursor.close();
        sQLiteOpenHelper.close();
        database.close();

        // The same two conditions decide whether the pairs are sorted with
        // RouteDistanceComparator(0) and appended, keeping the records and dropping the distances.
        if (sortby == 1 && App.instance.lastLocation != null) {

            Collections.sort(distList, new RouteDistanceComparator(0));

            for (Pair<StoredRecord, Float> pair : distList) {
                routeList.add(pair.first);
            }
        }

        return routeList;
    }
}
