// Stand-in for RxJava's Single.fromCallable under another bundled name.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableValue<T> extends CallableSingle<T> {
    public CallableValue(Callable<? extends T> callable) {
        super(callable);
    }
}
