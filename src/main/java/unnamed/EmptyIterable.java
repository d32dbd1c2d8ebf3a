/*
 * Each call to iterator returns the same shared BillingEventFactory.EMPTY_ITERATOR instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public Iterator<Object> iterator() {
        return BillingEventFactory.EMPTY_ITERATOR;
    }
}
