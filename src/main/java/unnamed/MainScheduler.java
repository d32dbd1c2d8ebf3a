/*
 * Holds one process-wide Scheduler2 that posts through a Handler on the main Looper. A nested
 * holder class builds it, and the static block reads it once when MainScheduler is initialized.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainScheduler {

    public static final Scheduler2 mainScheduler;

    static {
        Scheduler2 scheduler;
        try {
            scheduler = MainSchedulerHolder.instance;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Any failure while getting the scheduler, including the null check above, is passed
            // through ExceptionUtils.propagate, so initialization of MainScheduler fails with an
            // exception.
            throw ExceptionUtils.propagate(th);
        }
        mainScheduler = scheduler;
    }

    public static Scheduler2 getMainScheduler() {
        //noinspection ConstantConditions
        if (mainScheduler != null) {
            return mainScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    public static Scheduler2 get() { return getMainScheduler(); }

    public static final class MainSchedulerHolder {

        public static final Scheduler2 instance = new Scheduler2(new Handler(Looper.getMainLooper()));
    }
}
