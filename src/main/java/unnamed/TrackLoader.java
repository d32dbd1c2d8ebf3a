/*
 * Callable whose kind selects the work: kind 0 returns the result of
 * OfflineMapsLoader.countNearbyMaps for the group, and any other kind loads the group's tracks
 * from the trek database as list items. Track loading reads description rows in the preferred
 * order, recomputes and stores lengths that are zero or belong to the track being recorded, and
 * skips tracks that have no points. It builds one item per track, dated from a point row. When
 * sorting by distance with a known last location, items are paired with their distance to the
 * route and sorted after the loop. Finally, items whose position is in App's visible set are
 * marked selected.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class TrackLoader implements Callable {
    public final int kind;

    public final Context context;
    public final int groupId;


    @Override
    public final Object call() throws IOException {
        int i = kind;
        Context mCont = context;
        int groupId = this.groupId;

        // Any non-zero kind loads tracks; kind 0 is handled in the else branch at the end.
        if (i != 0) {
            ArrayList jsonGridItems = new ArrayList();
            ArrayList currentLocationList = new ArrayList();

            SQLiteOpenHelper sqLiteOpenHelper = new TrekDatabaseHelper(mCont);
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            String[] selectionArgs;

            String[] strArr = new String[]{"position", "length", "name", "description", "color", "width"};
            String str = null;
            // A groupId of -1 means all tracks, so no WHERE clause or arguments are passed.
            if (groupId == -1) {
                str = null;
                selectionArgs = null;
            } else {
                selectionArgs = new String[]{String.valueOf(groupId)};
                str = "groups=?";
            }
            // An unset preference gives 3, which the order expression below maps to "id DESC"; 1
            // passes a null order here and is sorted later.
            int sorting = mCont.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mCont), 0).getInt("PREF_TRACKS_ORDER", 3);
            // 0: by name, 1: by distance to the current location (sorted below), 2: unordered, otherwise newest first
            Cursor cursor2 = db.query("treksDescriptionTable", strArr, str, selectionArgs, null, null, sorting != 0 ? sorting != 1 ? sorting != 2 ? "id DESC" : "" : null : "name  COLLATE NOCASE");
            if (cursor2.moveToFirst()) {
                int indexPosition = cursor2.getColumnIndex("position");
                int indexName = cursor2.getColumnIndex("name");
                int indexDescription = cursor2.getColumnIndex("description");
                int indexDistance = cursor2.getColumnIndex("length");
                int indexColor = cursor2.getColumnIndex("color");
                int indexWidth = cursor2.getColumnIndex("width");
                do {
                    int position = cursor2.getInt(indexPosition);
                    String name = cursor2.getString(indexName);

                    String description = cursor2.getString(indexDescription);
                    // A missing or empty name falls back to the position, so position 12 is shown
                    // as "12".
                    if (name == null || name.isEmpty()) {
                        name = String.valueOf(position);
                    }
                    if (description == null) {
                        description = "";
                    }
                    int distance = cursor2.getInt(indexDistance);
                    // The stored length is recalculated when missing or when the track is still being recorded
                    boolean recalculate = distance == 0;
                    if (!recalculate) {
                        Integer num3 = App.instance.recordingTrekPosition;
                        // When App reports no recording position, only zero lengths are
                        // recalculated.
                        recalculate = num3 != null && position == num3.intValue();
                    }
                    if (recalculate) {
                        // Points are ordered by time so that consecutive rows follow the recorded
                        // path when their distances are summed.
                        Cursor query = db.query(
                                "trekstable",
                                new String[]{"latitude", "longlitude", "position"},
                                "position = ?", new String[]{String.valueOf(position)},
                                null,
                                null,
                                "time");
                        Double[] dArr = null;
                        float total = 0f;
                        if (query.moveToFirst()) {

                            int indexLatitude = query.getColumnIndex("latitude");
                            int indexLongitude = query.getColumnIndex("longlitude");

                            // dArr holds the previous point, so the first row adds nothing; for
                            // points A, B and C the total is d(A,B)+d(B,C).
                            while (true) {
                                Double[] geoPoint = new Double[2];
                                geoPoint[0] = query.getDouble(indexLatitude);
                                geoPoint[1] = query.getDouble(indexLongitude);
                                if (dArr != null) {
                                    total += GeoUtils.haversineDistance(dArr, geoPoint);
                                }

                                if (!query.moveToNext()) {
                                    break;
                                }

                                dArr = geoPoint;
                            }
                        }

                        query.close();
                        // A track with zero or one point stays at length 0 after rounding, so it
                        // is recalculated again on every load.
                        distance = Math.round(total);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("length", Integer.valueOf(distance));
                        // Storing the new length lets later loads skip the recalculation unless
                        // the length is still 0 or the track is being recorded.
                        String where = "position = " + position;

                        db.update(
                                "treksDescriptionTable", contentValues, where, null);
                    }

                    Log.d("TAG", "getTreks: trekLength " + distance);

                    // Despite the names, these variables hold the color and width values, not
                    // column indexes.
                    int indexColor2 = cursor2.getInt(indexColor);
                    int indexWidth2 = cursor2.getInt(indexWidth);
                    // The query is limited to one point row with no ordering; it supplies the
                    // displayed time and also shows whether the track has any points at all.
                    Cursor queryPosition = db.query("trekstable",
                            new String[]{"position", "time"},
                            "position = ?",
                            new String[]{Integer.toString(position)},
                            null,
                            null,
                            null,
                            "1");
                    // A track with no point rows produces no item, in every sort mode.
                    if (queryPosition.moveToFirst()) {
                        long time = queryPosition.getLong(queryPosition.getColumnIndex("time"));
                        // The stored time is treated as milliseconds since the epoch by the Date
                        // constructor.
                        String format2 = DateFormats.dateTime.format(new Date(time));
                        GridLayoutManagerRef jsonGridItem = new GridLayoutManagerRef(name, description, format2, indexColor2, indexWidth2, position, distance);
                        // In distance mode, every point is loaded in query order and the distance
                        // from the last known location to that route is kept alongside the item,
                        // so the sort can happen once after the loop.
                        if (sorting == 1 && App.instance.lastLocation != null) {
                            ArrayList arrayList = new ArrayList();
                            Cursor pointsCursor = db.query(
                                    "trekstable",
                                    new String[]{"latitude", "longlitude"},
                                    "position = ?",
                                    new String[]{String.valueOf(position)},
                                    null,
                                    null,
                                    null);
                            if (pointsCursor.moveToFirst()) {
                                int indexLatitude2 = pointsCursor.getColumnIndex("latitude");
                                int indexLongitude2 = pointsCursor.getColumnIndex("longlitude");
                                do {

                                    double latitude = pointsCursor.getDouble(indexLatitude2);
                                    double longitude = pointsCursor.getDouble(indexLongitude2);
                                    arrayList.add(new LatLng(latitude, longitude));
                                } while (pointsCursor.moveToNext());
                            }
                            pointsCursor.close();
                            double latitude = App.instance.lastLocation.getLatitude();
                            double longitude = App.instance.lastLocation.getLongitude();
                            Float routeDistance = RouteMath.distanceToRoute(arrayList, new LatLng(latitude, longitude));
                            currentLocationList.add(new Pair(jsonGridItem, routeDistance));
                        } else {
                            jsonGridItems.add(jsonGridItem);
                        }


                    }


                    // The per-track cursor is closed whether or not it returned a row.
                    queryPosition.close();
                } while (cursor2.moveToNext());


            }
            cursor2.close();
            sqLiteOpenHelper.close();
            db.close();
            // In distance mode jsonGridItems is still empty here, because every item went into the
            // pair list; the sorted pairs fill it in comparator order.
            if (sorting == 1 && App.instance.lastLocation != null) {
                Collections.sort(currentLocationList, new RouteDistanceComparator(1));
                for (Pair pair : (ArrayList<Pair>) currentLocationList) {


                    jsonGridItems.add((GridLayoutManagerRef) pair.first);

                }
            }

            Iterator it = jsonGridItems.iterator();
            while (it.hasNext()) {
                GridLayoutManagerRef jsonGridItem = (GridLayoutManagerRef) it.next();
                // visibleTreks holds positions as strings, so each position is converted with
                // String.valueOf before the lookup.
                if (App.instance.visibleTreks.contains(String.valueOf(jsonGridItem.position))) {
                    jsonGridItem.selected = true;
                }
            }
            return jsonGridItems;
        } else {
            // Kind 0 only delegates and touches no database here.
            return OfflineMapsLoader.countNearbyMaps(mCont, groupId, null);
        }
    }

    /**
     * The kind selector is passed last, after the context and group id.
     */
    public TrackLoader(Context mCont, int groupId, int i) {
        this.kind = i;
        this.context = mCont;
        this.groupId = groupId;
    }
}
