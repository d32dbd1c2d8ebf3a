// Stand-in for RxJava's Single.fromCallable under another bundled name (also a base of the scheduler operators).
package unnamed;

import java.util.concurrent.Callable;

public class DeferredValue<T> extends SingleTask<T> {
    public DeferredValue(Callable<? extends T> callable) {
        super(callable);
    }

    public DeferredValue(SingleSource<? extends T> source, TaskScheduler scheduler, boolean subscribeOnScheduler) {
        super(source, scheduler, subscribeOnScheduler);
    }
}
