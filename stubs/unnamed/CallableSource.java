// Stand-in for RxJava's Observable.fromCallable (one item, then completion) or, given an
// emitting task, Observable.create.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSource<T> extends Observable<T> {
    public final Callable<? extends T> callable;
    public final EmitterTask<T> task;

    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
        this.task = null;
    }

    public CallableSource(EmitterTask<T> task) {
        this.callable = null;
        this.task = task;
    }

    @Override
    public void subscribeActual(ResultCallback<? super T> observer) {
        if (task != null) {
            new ObservableCreate<T>(task::writeBackup).subscribe(observer);
            return;
        }
        DisposableRunnable d = new DisposableRunnable(() -> { });
        observer.onSubscribe(d);
        T value;
        try {
            value = callable.call();
            if (value == null) throw new NullPointerException("Callable returned a null value.");
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            if (d.isDisposed()) ErrorHooks.onError(t); else observer.onError(t);
            return;
        }
        if (d.isDisposed()) return;
        observer.onNext(value);
        if (!d.isDisposed()) observer.onComplete();
    }
}
