/*
 * Looks up preference values in a volatile map of entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapBackedStore implements PreferenceStore {

    public static final HashMap CACHE = new HashMap();
    public volatile Map<String, ?> entries;

    @Override
    public final Object get(String key) {

        // The volatile field is read once, so the null check and the lookup see the same map; if
        // no map is set, a NullPointerException is raised.
        Map<String, ?> current = this.entries;
        if (current == null) {
            throw null;
        } else {
            return current != null ? current.get(key) : null;
        }
    }

}
