// Stand-in for RxJava's NewThreadWorker: runs its tasks on its own single-thread executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class SingleThreadWorker extends Scheduler.Worker {
    public final ScheduledThreadPoolExecutor executor;
    public final TaskSet tasks = new TaskSet();
    public volatile boolean disposed;

    public SingleThreadWorker(ThreadFactory factory) {
        executor = new ScheduledThreadPoolExecutor(1, factory);
        executor.setRemoveOnCancelPolicy(true);
        if (PurgeScheduler.purgeEnabled) PurgeScheduler.registeredExecutors.put(executor, executor);
    }

    @Override
    public Callback2 schedule(Runnable run, TimeUnit unit) {
        if (disposed) return EmptyDisposable.INSTANCE;
        CancellableRunnable task = new CancellableRunnable(SchedulerHooks.onSchedule(run), tasks);
        if (!tasks.add(task)) return EmptyDisposable.INSTANCE;
        try {
            task.setFuture(executor.submit((Callable<Object>) task));
        } catch (java.util.concurrent.RejectedExecutionException e) {
            tasks.delete(task);
            ErrorHooks.onError(e);
        }
        return task;
    }

    @Override
    public void invoke() {
        if (!disposed) {
            disposed = true;
            tasks.dispose();
            executor.shutdownNow();
        }
    }
}
