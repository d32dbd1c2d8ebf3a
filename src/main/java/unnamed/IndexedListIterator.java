/*
 * Bidirectional list iterator over a ProductListCollection. It moves a cursor between 0 and a size
 * captured at construction. next reads at the cursor and then advances, while previous steps back
 * and then reads, so nextIndex and previousIndex always differ by one.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends ProductListIterator {
    public final int size;
    public int index;
    public final ProductListCollection list;

    public IndexedListIterator(ProductListCollection list, int index) {
        this.list = list;
        // Size is read once here, so later growth or shrinkage of the list does not change what
        // hasNext reports.
        final int size = list.size();
        CollectionUtils.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    public final Object takeNext() {
        if (!hasNextIndex()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with index 2, this returns element 2 and leaves index at 3.
        return this.list.get(this.index++);
    }

    public final Object takePrevious() {
        if (!hasPreviousIndex()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with index 3, this returns element 2 and leaves index at 2, so previous
        // right after next returns the same element.
        return this.list.get(--this.index);
    }

    public final boolean hasNextIndex() {
        return index < size;
    }

    public final boolean hasPreviousIndex() {
        return index > 0;
    }

    @Override
    public final boolean hasNext() {
        return hasNextIndex();
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousIndex();
    }

    @Override
    public final Object next() {
        return takeNext();
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        return takePrevious();
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
