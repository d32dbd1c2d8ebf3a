// Stand-in for RxJava's Single.fromCallable under another bundled name.
package unnamed;

import java.util.concurrent.Callable;

public final class CreateSingle<T> extends CallableSingle<T> {
    public CreateSingle(Callable<? extends T> callable) {
        super(callable);
    }
}
