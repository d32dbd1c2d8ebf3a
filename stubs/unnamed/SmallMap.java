// Stand-in for the AndroidX ArrayMap sized for a few entries: a map.
package unnamed;

import java.util.HashMap;

public final class SmallMap<K, V> extends HashMap<K, V> {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
