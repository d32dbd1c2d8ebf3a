// Stands in for the iterator of protobuf's UnmodifiableLazyStringList: reads the strings, cannot remove.
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
    private final Iterator<?> delegate;

    public StringIterator(StringListWrapper list) {
        this.delegate = list.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return (String) delegate.next();
    }
}
