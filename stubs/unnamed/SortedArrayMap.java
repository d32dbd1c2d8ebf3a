// Stands in for protobuf's SmallSortedMap: the first entries kept sorted in a list, the rest in a TreeMap; makeImmutable() freezes it.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    private final int maxArraySize;
    public List<TreeMapEntry<K, V>> entryList = Collections.emptyList();
    public Map<K, V> overflowEntries = Collections.emptyMap();
    public boolean isImmutable;

    public SortedArrayMap(int arraySize) {
        this.maxArraySize = arraySize;
    }

    public final int getNumArrayEntries() {
        return entryList.size();
    }

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeImmutable() {
        if (!isImmutable) {
            overflowEntries = overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowEntries);
            isImmutable = true;
        }
    }

    private int binarySearch(K key) {
        int left = 0;
        int right = entryList.size() - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            int cmp = key.compareTo(entryList.get(mid).key);
            if (cmp == 0) {
                return mid;
            } else if (cmp < 0) {
                right = mid - 1;
            } else {
                left = mid + 1;
            }
        }
        return -(left + 1);
    }

    private Map<K, V> mutableOverflow() {
        checkMutable();
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            overflowEntries = new TreeMap<>();
        }
        return overflowEntries;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = binarySearch((K) key);
        return index >= 0 ? entryList.get(index).value : overflowEntries.get(key);
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<>(maxArraySize);
        }
        int insertAt = -(index + 1);
        if (insertAt >= maxArraySize) {
            return mutableOverflow().put(key, value);
        }
        if (entryList.size() == maxArraySize) {
            TreeMapEntry<K, V> last = entryList.remove(maxArraySize - 1);
            mutableOverflow().put(last.key, last.value);
        }
        entryList.add(insertAt, new TreeMapEntry<>(this, key, value));
        return null;
    }

    /** Removes the array entry at index, moving the smallest overflow entry into the array. */
    public final V removeArrayEntryAt(int index) {
        checkMutable();
        V removed = entryList.remove(index).value;
        if (!overflowEntries.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = mutableOverflow().entrySet().iterator();
            Map.Entry<K, V> first = iterator.next();
            entryList.add(new TreeMapEntry<>(this, first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<Map.Entry<K, V>> iterator() {
                return new EntryIterator(SortedArrayMap.this);
            }

            @Override
            public int size() {
                return entryList.size() + overflowEntries.size();
            }
        };
    }
}
