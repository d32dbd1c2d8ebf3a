/*
 * Sets up shared schedulers when the class loads. Four factories, each returning a lazily created
 * scheduler singleton, are passed to SchedulerHooks.initScheduler, and the result for the
 * cached-scheduler factory is exposed under all three public names.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceRegistry {
    public static final Scheduler registry;

    static {
        // The calls run in the order Second, First, Fourth, Third; only the Fourth's result is
        // kept.
        SchedulerHooks.initScheduler(new SecondServiceFactory());
        SchedulerHooks.initScheduler(new FirstServiceFactory());
        registry = SchedulerHooks.initScheduler(new FourthServiceFactory());
        int i = TrampolineHolder.token;
        SchedulerHooks.initScheduler(new ThirdServiceFactory());
    }

    /**
     * Must stay below the static block: static initializers run in textual order, so if placed
     * above it these fields would copy registry while it is still null.
     */
    public static final Scheduler scheduler = registry, backgroundScheduler = registry;

    public static final class FirstServiceFactory implements Callable {
        @Override
        public final Object call() {
            return PooledSchedulerHolder.instance;
        }
    }

    public static final class SecondServiceFactory implements Callable {
        @Override
        public final Object call() {
            return SerialSchedulerHolder.instance;
        }
    }

    public static final class ThirdServiceFactory implements Callable {
        @Override
        public final Object call() {
            return PerTaskSchedulerHolder.instance;
        }
    }

    public static final class FourthServiceFactory implements Callable {
        @Override
        public final Object call() {
            return CachedSchedulerHolder.instance;
        }
    }

    /**
     * Each holder creates its instance when the holder class is first initialized, which happens
     * when a factory's call() first reads it.
     */
    public static final class PerTaskSchedulerHolder {
        public static final ThreadPerTaskScheduler instance = new ThreadPerTaskScheduler();
    }

    public static final class CachedSchedulerHolder {
        public static final CachedScheduler instance = new CachedScheduler();
    }

    public static final class PooledSchedulerHolder {
        public static final PooledScheduler instance = new PooledScheduler();
    }

    public static final class SerialSchedulerHolder {
        public static final SerialScheduler instance = new SerialScheduler();
    }
}
