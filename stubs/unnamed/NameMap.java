// Stand-in for the AndroidX ArrayMap of shared-element names: a map.
package unnamed;

import java.util.HashMap;

public class NameMap<K, V> extends HashMap<K, V> {
}
