// Stand-in for RxJava's RxJavaPlugins scheduler hooks (no hooks installed).
package unnamed;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    public static Scheduler initScheduler(Callable<?> factory) {
        try {
            Scheduler s = (Scheduler) factory.call();
            if (s == null) throw new NullPointerException("Scheduler Callable result can't be null");
            return s;
        } catch (Throwable t) {
            throw ExceptionUtils.propagate(t);
        }
    }

    public static Runnable onSchedule(Runnable run) {
        if (run == null) throw new NullPointerException("run is null");
        return run;
    }
}
