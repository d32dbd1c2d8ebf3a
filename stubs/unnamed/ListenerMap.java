// Stand-in for the AndroidX SimpleArrayMap: a map.
package unnamed;

import java.util.HashMap;

public class ListenerMap<K, V> extends HashMap<K, V> {
}
