// Stand-in for Play Billing's log-event builder (failure reason, operation, result); also holds
// the shared empty iterator and the supplier memoizer of the bundled helpers.
package unnamed;

import com.android.billingclient.api.c;

import java.util.Iterator;

public final class BillingEventFactory {
    public static final Iterator<Object> EMPTY_ITERATOR = ProductListCollection.EMPTY_ITERATOR;

    public static String create(int reason, int operation, c result) {
        return "BillingEvent{reason=" + reason + ", operation=" + operation + ", result=" + result + "}";
    }

    public static String createEvent(int reason, int operation, c result) {
        return create(reason, operation, result);
    }

    public static <T> Supplier<T> memoize(Supplier<T> source) {
        return SingletonFactory.memoize(source);
    }
}
