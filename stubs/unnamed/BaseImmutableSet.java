// Stands in for Guava's ImmutableSet over a backing array, with its cached list view.
package unnamed;

import java.util.AbstractSet;

public abstract class BaseImmutableSet<E> extends AbstractSet<E> {
    public BaseImmutableList<E> cachedList;

    public abstract void copyInto(Object[] array);

    public abstract Object[] internalArray();

    public abstract int internalLength();

    public abstract int getOffset();

    public abstract ReadOnlyIterator<E> listIterator();
}
