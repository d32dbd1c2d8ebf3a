// Stands in for Guava's UnmodifiableIterator: an iterator whose remove() is unsupported.
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
