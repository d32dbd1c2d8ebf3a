// Stand-in for RxJava's ObservableScalarXMap.ScalarDisposable: emits one value then completes.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScalarDisposable<T> extends AtomicBoolean implements Callback2, Runnable {
    public final ResultCallback<? super T> observer;
    public final T value;

    public ScalarDisposable(ResultCallback<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (!get()) {
            observer.onNext(value);
            if (!get()) {
                lazySet(true);
                observer.onComplete();
            }
        }
    }

    @Override
    public void invoke() {
        set(true);
    }
}
