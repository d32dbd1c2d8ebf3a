// Stand-in for the Gservices change counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;


public final class ChangeTracker {
    public static final AtomicInteger changeCount = new AtomicInteger();
}
