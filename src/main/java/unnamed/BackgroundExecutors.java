/*
 * Every instance's executor field refers to the one cached thread pool created when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();
    public ExecutorService executor;

    public BackgroundExecutors() {
        executor = sharedExecutor;
    }
}
