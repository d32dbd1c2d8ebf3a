/*
 * Read-only iterator over an IndexedList's values in index order; remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedValueIterator<E> implements Iterator<E> {
    public final IndexedList<E> source;
    public int index = 0;
    public final int size;

    public IndexedValueIterator(IndexedList<E> source)
    {
        this.source = source;
        // The size is read once, so items added to the source later are never reached.
        size = source.size();
    }

    @Override
    public final boolean hasNext()
    {
        return index < size;
    }

    @Override
    public final E next()
    {
        return nextValue();
    }

    public final E nextValue()
    {
        if ( index >= size)
            throw new NoSuchElementException();
        // Reads at the current index, then advances it. For example, a size of 2 yields
        // valueAt(0), then valueAt(1), then throws.
        return source.valueAt(index++);
    }

    public final void throwUnsupported()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove()
    {
        throwUnsupported();
    }
}
