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
        if (result instanceof TaskResult) {
            // BackgroundTask3's just/error under the name TaskResult: a finished task gives its value or error
            TaskResult<T> task = (TaskResult<T>) result;
            if (!task.isSuccessful()) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(task.getException());
                return;
            }
            result = task.getResult();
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
