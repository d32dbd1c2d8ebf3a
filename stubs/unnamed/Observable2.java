// Stand-in for RxJava's Single.fromCallable under another bundled name.
package unnamed;

import java.util.concurrent.Callable;

public final class Observable2<T> extends CallableSingle<T> {
    public Observable2(Callable<? extends T> callable) {
        super(callable);
    }
}
