// Stand-in for RxJava's Observable.defer: the call gives the source to subscribe to; a plain
// value is emitted as the one item.
package unnamed;

import java.util.concurrent.Callable;

public final class ObservableTask<T> extends Observable<T> {
    public final Callable<?> callable;

    public ObservableTask(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(ResultCallback<? super T> observer) {
        Object result;
        try {
            result = callable.call();
            if (result == null) throw new NullPointerException("The supplier returned a null value");
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(t);
            return;
        }
        if (result instanceof SingleSource) {
            ((SingleSource<T>) result).subscribe(asSingleObserver((ResultCallback<T>) observer));
        } else {
            ScalarDisposable<T> sd = new ScalarDisposable<T>(observer, (T) result);
            observer.onSubscribe(sd);
            sd.run();
        }
    }
}
