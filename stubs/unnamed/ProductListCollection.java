// Stands in for Guava's ImmutableList (bundled by Play Billing and Guava): a read-only random-access list.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ProductListCollection<E> extends AbstractList<E> implements RandomAccess {
    public static final ProductListIterator<Object> EMPTY_ITERATOR = new IndexedListIterator(ImmutableArrayList.EMPTY, 0);

    @Override
    @SuppressWarnings("unchecked")
    public ProductListIterator<E> listIterator(int index) {
        return new IndexedListIterator(this, index);
    }

    @Override
    public ProductListIterator<E> iterator() {
        return listIterator(0);
    }
}
