// Stand-in for google-http-client's ArrayMap (obfuscated name): a map that keeps insertion order.
package unnamed;

import java.util.LinkedHashMap;


public final class y5<K, V> extends LinkedHashMap<K, V> {
}
