package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

/** Kind 1: the given routes are deleted with their points. */
public final class RouteAction implements Callable<Object> {
    public final Context context;
    public final int[] ids;
    public final int kind;

    public RouteAction(Context context, int[] ids, int kind) {
        this.context = context;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Object call() {
        TrekDatabaseHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int id : ids) {
            String[] args = {String.valueOf(id)};
            db.delete("ROUTE_POINTS_TABLE", "id_route = ?", args);
            db.delete("ROUTE_DESCRIPTION_TABLE", "id = ?", args);
        }
        db.close();
        helper.close();
        return Boolean.TRUE;
    }
}
