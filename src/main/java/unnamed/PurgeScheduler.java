/*
 * Sets up a periodic purge of registered scheduled executors when the class loads. Two system
 * properties control it: rx2.purge-enabled, default true, and rx2.purge-period-seconds, default 1.
 * When enabled, one single-thread executor is installed by compare-and-set and runs PurgeTask at
 * that period. PurgeTask drops shut-down executors from the map and purges cancelled tasks from
 * the rest.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PurgeScheduler {
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    /**
     * Only the keys, which are ScheduledThreadPoolExecutors, are read here.
     */
    public static final ConcurrentHashMap registeredExecutors = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates over a copy of the keys so that removing entries during the loop does not
            // disturb it.
            Iterator it = new ArrayList(((AbstractMap) PurgeScheduler.registeredExecutors).keySet()).iterator();
            while (it.hasNext()) {
                ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) it.next();
                if (exec.isShutdown()) {
                    PurgeScheduler.registeredExecutors.remove(exec);
                } else {
                    exec.purge();
                }
            }
        }
    }

    static {
        boolean z = true;
        // Any failure reading the property, such as a SecurityException, keeps the default.
        try {
            String v = System.getProperty("rx2.purge-enabled");
            if (v != null) {
                // Once the property is set, only the exact text "true" enables purging.
                z = "true".equals(v);
            }
        } catch (Throwable e) {
        }
        purgeEnabled = z;
        int length = 1;
        if (purgeEnabled) {
            try {
                String v2 = System.getProperty("rx2.purge-period-seconds");
                if (v2 != null) {
                    // An unparsable value falls back to 1; a value of 0 or less makes
                    // scheduleAtFixedRate throw IllegalArgumentException during class
                    // initialization.
                    length = Integer.parseInt(v2);
                }
            } catch (Throwable th) {
                length = 1;
            }
        }
        purgePeriodSeconds = length;
        if (purgeEnabled) {
            while (true) {
                ScheduledExecutorService exec = (ScheduledExecutorService) purgeExecutor.get();
                if (exec == null) {
                    ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                    AtomicReference atomicReference = purgeExecutor;
                    boolean installed;
                    while (true) {
                        // If another thread installed an executor first, ours is shut down, and
                        // the outer loop stops once it sees the installed one.
                        if (atomicReference.compareAndSet(exec, next)) {
                            installed = true;
                            break;
                        } else if (atomicReference.get() != exec) {
                            installed = false;
                            break;
                        }
                    }
                    if (installed) {
                        Runnable task = new PurgeTask();
                        long j = (long) purgePeriodSeconds;
                        // The first purge runs one period after loading and then once every
                        // period: with a period of 1, at 1 s, 2 s and so on.
                        next.scheduleAtFixedRate(task, j, j, TimeUnit.SECONDS);
                        break;
                    }
                    next.shutdownNow();
                } else {
                    break;
                }
            }
        }
    }
}
