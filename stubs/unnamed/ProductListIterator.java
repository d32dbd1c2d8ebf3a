// Stands in for Guava's UnmodifiableListIterator (bundled by Play Billing and Guava): a list iterator that cannot change the list.
package unnamed;

import java.util.ListIterator;

public abstract class ProductListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
