/*
 * Observable that emits one fixed value: call() returns it, and each subscriber gets a
 * ScalarDisposable passed to onSubscribe before run() delivers the value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class ScalarCallable<T> extends Observable<T> implements Callable<T> {

    public final T value;
    public ScalarCallable(Serializable value) {
        this.value = (T) value;
    }

    @Override
    public final T call() {
        return value;
    }

    @Override
    public final void subscribeActual(ResultCallback<? super T> observer) {
        ScalarDisposable<T> sc = new ScalarDisposable<T>(observer, value);
        observer.onSubscribe(sc);
        sc.run();
    }
}
