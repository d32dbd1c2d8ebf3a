/*
 * Runs each command on the delegate executor, wrapped so that an Exception it throws is passed to
 * h60.c with an Executor tag instead of escaping the task.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class LoggingExecutor implements Executor {
    public final Executor delegate;

    public LoggingExecutor(final ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(final Runnable command) {
        delegate.execute(new LoggingRunnable(command));
    }

    public static final class LoggingRunnable implements Runnable {
        public final Runnable task;

        public LoggingRunnable(final Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                task.run();
            } catch (final Exception e) {
                h60.c("Executor", "Background execution failure.", e);
            }
        }
    }
}
