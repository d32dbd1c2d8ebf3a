/*
 * Pairs a thread pool, exposed only as a plain Executor, with a TaskMap of pending work.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorHolder {

    public final TaskMap pending = new TaskMap();

    public final Executor executor;

    public ExecutorHolder(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }
}
