// Stand-in for google-http-client's ArrayMap under the name its array-value map uses.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;


public final class CompactMap<K, V> extends LinkedHashMap<K, V> {
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return CompactMap.this.entrySet().iterator();
        }

        @Override
        public int size() {
            return CompactMap.this.size();
        }
    }
}
