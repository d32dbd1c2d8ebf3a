/*
 * Mutable map entry owned by a SortedArrayMap and ordered by key through compareTo. equals and
 * hashCode follow the Map.Entry contract, so it equals any entry with an equal key and value.
 * setValue asks the owner to check mutability first.
 */
package unnamed;

import java.util.Map;

public final class TreeMapEntry<K extends Comparable<K>, V> implements Map.Entry<K, V>,
        Comparable<TreeMapEntry<K, V>> {

    public final K key;
    public V value;

    public final SortedArrayMap owner;

    public TreeMapEntry(SortedArrayMap owner, K key, V value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() { return key; }
    @Override
    public final V getValue() { return value; }
    @Override
    public final int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
    @Override
    public final String toString() { return key + "=" + value; }

    @Override
    public final int compareTo(TreeMapEntry<K, V> other) {
        // Ordering needs non-null keys: a null key here throws NullPointerException.
        return key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry<?,?> e = (Map.Entry<?,?>) o;
        return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }
    @Override
    public final V setValue(V value) {
        // The check runs before the assignment, so a failing check leaves the value unchanged.
        owner.checkMutable();
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }
}
