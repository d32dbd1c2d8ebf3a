package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Mode 0 delegates to OfflineMapBuilder; any other mode loads the points of the route from the database
 */
public final class RoutePointsCallable implements Callable {

    public final int mode;
    public final Context context;
    public final int routeId;

    public RoutePointsCallable(Context context, int routeId, int mode) {
      this.mode = mode;
      this.context = context;
      this.routeId = routeId;
    }

  @Override
  public final Object call() throws IOException {
    switch (this.mode) {
      case 0: {
        Context context = this.context;
        int routeId = this.routeId;
        return OfflineMapsLoader.countNearbyMaps(
            context,
            routeId,
            null
        );
      }

      default: {
        Context context = this.context;
        int routeId = this.routeId;
        ArrayList list = new ArrayList<>();
        SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // The column is spelled "longlitude" in the table. The query and the index lookup must
        // both use that exact name.
        Cursor cursor = writableDatabase.query("ROUTE_POINTS_TABLE", new String[]{"latitude", "longlitude"},
            "id_route = ?", new String[]{String.valueOf(routeId)}, null, null, null);
        // A route with no rows yields an empty list, not null.
        if (cursor.moveToFirst()) {
          int latitudeIndex = cursor.getColumnIndex("latitude");
          int longitudeIndex = cursor.getColumnIndex("longlitude");
          do {
            // Each row becomes one LatLng, in the order the cursor returns the rows.
            list.add(new LatLng(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex)));
          } while (cursor.moveToNext());
        }
        // Closes the cursor, then the database, then the helper before returning the list.
        cursor.close();
        writableDatabase.close();
        helper.close();
        return list;
      }

    }


  }
}
