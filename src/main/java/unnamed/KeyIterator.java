/*
 * Read-only iterator over the string keys of a KeyedValues map, in the key set's own order;
 * hasNext and next delegate to it, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public Iterator<String> keyIterator;

    public KeyIterator(KeyedValues keyedValues) {
        this.keyIterator = keyedValues.map.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.keyIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
