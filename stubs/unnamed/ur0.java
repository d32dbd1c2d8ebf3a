// Stand-in for RxJava's Single.fromCallable (obfuscated name); c(scheduler) is subscribeOn.
package unnamed;

import java.util.concurrent.Callable;

public final class ur0<T> extends CallableSingle<T> {
    public ur0(Callable<? extends T> callable) {
        super(callable);
    }

    public ObservedValue<T> c(TaskScheduler scheduler) {
        return subscribeOn(scheduler);
    }
}
