package unnamed;

import android.content.Context;

import java.util.HashSet;

/** The saved points loaded for the map's area (LoadPointsTask's source): the database and the ids already loaded. */
public final class SavedPointsOverlay {
    /** A loaded point. */
    public static final class PointItem {
        public LocationEntry entry;
    }

    public final TrekDatabaseHelper dbHelper;
    public final HashSet<Integer> loadedIds = new HashSet<>();

    public SavedPointsOverlay(Context context) {
        this.dbHelper = new TrekDatabaseHelper(context);
    }
}
