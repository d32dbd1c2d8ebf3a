package unnamed;

import java.util.HashMap;
import java.util.List;

/** Builds a count index of the saved routes from the store (BackupAndMapsHandler's TaskRunner.Task role). */
public final class RouteSyncTask {
    public interface Dao {
        List<SavedRoute> getAll();
    }

    /** A multiset: each element with its count. */
    public static final class Index extends HashMap<Object, Integer> {
        public void add(Object element, int occurrences) {
            merge(element, occurrences, Integer::sum);
        }
    }

    public final Dao dao;
    public final Index index = new Index();

    public RouteSyncTask(Dao dao) {
        this.dao = dao;
    }
}
