// Stand-in for RxJava's Single.fromCallable under another bundled name (also a base of the scheduler operators).
package unnamed;

import java.util.concurrent.Callable;

public class SingleTask<T> extends ObservableSubscribeOn<T> {
    public SingleTask(Callable<? extends T> callable) {
        super(new CallableSingle<T>(callable), null, false);
    }

    public SingleTask(SingleSource<? extends T> source, TaskScheduler scheduler, boolean subscribeOnScheduler) {
        super(source, scheduler, subscribeOnScheduler);
    }
}
