// Stand-in for the content cache's change counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;


public final class CacheGeneration {
    public static final AtomicInteger counter = new AtomicInteger();
}
