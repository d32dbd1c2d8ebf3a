/*
 * Schedules each runnable on a new Worker and wraps it so that, once it has run, the task invokes
 * teardown of its own worker. The wrapper is also the returned handle. Invoking it from inside its
 * own running task on a SingleThreadWorker shuts that worker's executor down directly; otherwise
 * it delegates to the worker's invoke.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler implements ThreadScheduler, UiScheduler {

    static {
        // the drift tolerance setting is read, its value is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public abstract Worker createWorker();

    public Callback2 scheduleDirect(Runnable run) {
        return schedule(run, TimeUnit.NANOSECONDS);
    }

    public Callback2 schedule(Runnable run, TimeUnit unit) {
        // Each call gets its own worker, so ending one task does not affect another.
        final Worker w = createWorker();

        // the hook's result is not used; the given runnable is scheduled
        SchedulerHooks.onSchedule(run);

        ScheduledRunnable task = new ScheduledRunnable(run, w);

        w.schedule(task, unit);

        return task;
    }

    public static final class ScheduledRunnable implements Callback2, Runnable {

        public final Runnable delegate;
        public final Worker worker;

        public Thread runner;

        public ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public final void run() {
            runner = Thread.currentThread();
            // The finally block ends the worker even when the task throws, and runner is cleared
            // afterwards so a later invoke takes the normal path.
            try {
                delegate.run();
            } finally {
                invoke();
                runner = null;
            }
        }

        @Override
        public final void invoke() {
            // Only a call made on the thread now running this task, with a SingleThreadWorker,
            // takes the direct path; if disposed is already true, the executor is not shut down a
            // second time.
            if (runner == Thread.currentThread() && worker instanceof SingleThreadWorker) {
                // disposed from its own task: the thread worker's executor is shut down directly
                SingleThreadWorker threadWorker = (SingleThreadWorker) worker;
                if (!threadWorker.disposed) {
                    threadWorker.disposed = true;
                    threadWorker.executor.shutdown();
                }
                return;
            }
            worker.invoke();
        }

    }

    public abstract static class Worker implements Callback2 {
        /**
         * Schedules with the nanosecond unit and discards the returned handle.
         */
        public void schedule(Runnable run) {
            schedule(run, TimeUnit.NANOSECONDS);
        }

        public abstract Callback2 schedule(Runnable run, TimeUnit unit);
    }
}
