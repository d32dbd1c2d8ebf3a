/*
 * Loads the saved points inside a map viewport. call queries the savedpoints table through the
 * app-wide filter, keeps rows whose coordinates lie in the bounds, and compares their ids with the
 * overlay's loaded ids. It returns Pair(new items, Pair(new ids, leftover ids)), where leftover
 * ids are loaded ids not met again inside the bounds.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.App;

import java.util.HashSet;
import java.util.concurrent.Callable;

public final class LoadPointsTask implements Callable {
    public final LatLngBounds bounds;
    public final SavedPointsOverlay helper;
    /**
     * When true, every in-bounds row becomes a new item and no loaded id is removed from the
     * leftover set.
     */
    public final boolean selectAll;

    public LoadPointsTask(SavedPointsOverlay studentsOperation, LatLngBounds latLngBounds, boolean selectAll) {
        this.helper = studentsOperation;
        this.bounds = latLngBounds;
        this.selectAll = selectAll;
    }

    @Override
    public final Object call() {
        SavedPointsOverlay studentsOperation = this.helper;
        LatLngBounds latLngBounds = this.bounds;
        boolean selectAll = this.selectAll;
        SQLiteDatabase readableDatabase = studentsOperation.dbHelper.getReadableDatabase();
        App app = App.instance;
        // The filter state is created on first use and kept on the App singleton, so later queries
        // reuse it.
        if (app.filterState == null) {
            app.filterState = new FilterState(app);
        }
        Cursor query = readableDatabase.query("savedpoints", new String[]{"id", "latitude", "longlitude", "accuracy", "name", "time", "color_point", "size_point", "shape_point"}, app.filterState.getSelection(), app.filterState.getSelectionArgs(), null, null, null);
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        // Working copy of the loaded ids. Ids seen again inside the bounds are removed, so what
        // remains are points outside the viewport or no longer matching the filter.
        HashSet hashSet3 = new HashSet(studentsOperation.loadedIds);
        // An empty result skips the loop: both new sets stay empty and the copy keeps every loaded
        // id.
        if (query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("id");
            int columnIndex2 = query.getColumnIndex("latitude");
            int columnIndex3 = query.getColumnIndex("longlitude");
            int columnIndex4 = query.getColumnIndex("accuracy");
            int columnIndex5 = query.getColumnIndex("time");
            int columnIndex6 = query.getColumnIndex("name");
            int columnIndex7 = query.getColumnIndex("color_point");
            int columnIndex8 = query.getColumnIndex("size_point");
            int columnIndex9 = query.getColumnIndex("shape_point");
            do {
                LatLng latLng = new LatLng(query.getDouble(columnIndex2), query.getDouble(columnIndex3));
                int i = query.getInt(columnIndex);
                if (latLngBounds.contains(latLng)) {
                    // Example: loaded ids {4, 7}, in-bounds rows 4 and 9, selectAll false. Id 4 is
                    // dropped from the copy and 9 becomes a new item, giving ({item 9}, ({9},
                    // {7})).
                    if (hashSet3.contains(Integer.valueOf(i)) && !selectAll) {
                        hashSet3.remove(Integer.valueOf(i));
                    } else {
                        SavedPointsOverlay.PointItem item = new SavedPointsOverlay.PointItem();
                        LocationEntry locationEntry = new LocationEntry();
                        // Location is stored as latitude then longitude, read again from the same
                        // columns used for the bounds test.
                        locationEntry.location = new Double[]{query.getDouble(columnIndex2), query.getDouble(columnIndex3)};
                        locationEntry.name = query.getString(columnIndex6);
                        locationEntry.accuracy = query.getFloat(columnIndex4);
                        locationEntry.size = query.getInt(columnIndex8);
                        locationEntry.color = query.getInt(columnIndex7);
                        locationEntry.shape = query.getInt(columnIndex9);
                        locationEntry.time = query.getLong(columnIndex5);
                        locationEntry.idDb = i;
                        item.entry = locationEntry;
                        hashSet.add(item);
                        hashSet2.add(Integer.valueOf(i));
                    }
                }
            } while (query.moveToNext());
        }
        query.close();
        return new Pair(hashSet, new Pair(hashSet2, hashSet3));
    }
}
