// Stand-in for RxJava's Single.fromCallable under another bundled name.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableOperation<T> extends CallableSingle<T> {
    public CallableOperation(Callable<? extends T> callable) {
        super(callable);
    }
}
