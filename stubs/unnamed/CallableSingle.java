// Stand-in for RxJava's Single.fromCallable: the call's result is the success value.
package unnamed;

import java.util.concurrent.Callable;

public class CallableSingle<T> extends BaseObservable<T> {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        DisposableRunnable d = new DisposableRunnable(() -> { });
        observer.onSubscribe(d);
        T value;
        try {
            value = callable.call();
            if (value == null) throw new NullPointerException("The callable returned a null value");
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            if (d.isDisposed()) ErrorHooks.onError(t); else observer.onError(t);
            return;
        }
        if (!d.isDisposed()) observer.onSuccess(value);
    }
}
