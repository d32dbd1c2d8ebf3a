package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

/** Saves a route's points in place: its row gets the new time, length and count, its points are replaced. */
public final class SaveRouteTask implements Callable<Object> {
    public final Context context;
    public final int routeId;
    public final RouteEntity route;

    public SaveRouteTask(Context context, int routeId, RouteEntity route) {
        this.context = context;
        this.routeId = routeId;
        this.route = route;
    }

    @Override
    public Object call() {
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("date_update", route.timestamp);
            values.put("length", route.distance);
            values.put("points_count", route.pointCount);
            db.update("ROUTE_DESCRIPTION_TABLE", values, "id = ?", new String[]{String.valueOf(routeId)});
            RouteTask.replacePoints(db, routeId, route.points);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
            helper.close();
        }
        return route;
    }
}
