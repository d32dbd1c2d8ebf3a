/*
 * Read-only List view of strings over a StringListSource. size and rawList come straight from
 * delegate, get casts delegate to MutableStringList, and iteration goes through StringIterator and
 * StringListIterator built on this wrapper. add, set and remove fall through to AbstractList and
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListWrapper extends AbstractList implements RandomAccess, StringListSource {
    public final StringListSource delegate;

    public StringListWrapper(StringListSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StringListSource asView() {
        return this;
    }

    @Override
    public final Object get(int i) {
        // A delegate that is not a MutableStringList makes get throw ClassCastException, even
        // though size still works.
        return ((MutableStringList) delegate).get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final List<?> rawList() {
        return delegate.rawList();
    }
}
