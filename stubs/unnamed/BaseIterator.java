// Stands in for Guava's AbstractIterator: next values come from computeNext(), which calls endOfData() when there are none.
package unnamed;

import java.util.NoSuchElementException;

public abstract class BaseIterator<T> extends ReadOnlyIterator<T> {
    private int state; // 0 not ready, 1 ready, 2 done
    private T next;

    protected abstract T computeNext();

    protected final T endOfData() {
        state = 2;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == 0) {
            next = computeNext();
            if (state != 2) {
                state = 1;
            }
        }
        return state == 1;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return next;
    }
}
