/*
 * Defers creating a SingleSource until subscription: each subscribeActual call invokes the
 * supplier anew and subscribes the observer to the result. A supplier that throws, or a failed
 * null check on its result, is reported to the observer. The observer first receives an empty
 * disposable, so onSubscribe still comes before onError.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends BaseObservable<T> {
    public final Callable<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual( SingleObserver<? super T> observer) {
        SingleSource<? extends T> source;

        try {
            source = supplier.call();
            CjkRanges.requireNonNull(source, "The singleSupplier returned a null SingleSource");
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(t);
            return;
        }

        source.subscribe(observer);
    }
}
