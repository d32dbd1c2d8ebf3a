/*
 * ListIterator over the delegate list of a StringListWrapper that forwards every navigation call.
 * remove, set and add always throw UnsupportedOperationException, so the list cannot be changed
 * through it.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
    public ListIterator<String> iterator;

    public StringListIterator(StringListWrapper list, int index) {
        // The index follows List.listIterator rules: it must be from 0 to size, or
        // IndexOutOfBoundsException is thrown.
        this.iterator = list.delegate.listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final String next() {
        return this.iterator.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final String previous() {
        return this.iterator.previous();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }
}
