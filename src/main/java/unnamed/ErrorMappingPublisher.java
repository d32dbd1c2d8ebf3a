/*
 * Wraps a single-value source so that each error is first handed to a side-effect handler and then
 * passed downstream. Subscription and success signals pass through unchanged. Each subscription
 * wraps the downstream observer in a fresh ErrorMappingObserver, which reaches the handler through
 * the outer instance.
 */
package unnamed;

public final class ErrorMappingPublisher<T> extends BaseObservable<T> {
    public final SingleSource<T> source;
    public final Consumer<? super Throwable> onErrorHandler;

    public ErrorMappingPublisher(UpstreamSingle source, ErrorConsumer onErrorHandler) {
        this.source = source;
        this.onErrorHandler = onErrorHandler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ErrorMappingObserver(observer));
    }

    public final class ErrorMappingObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public ErrorMappingObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Callback2 disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            // If the handler itself throws, that throwable goes to
            // ApiExceptionMapper.throwIfFatal. Should that call return, downstream receives a
            // CompositeException holding the original error followed by the handler's error.
            Throwable errorToPropagate = e;
            try {
                onErrorHandler.accept(e);
            } catch (Throwable t) {
                ApiExceptionMapper.throwIfFatal(t);
                errorToPropagate = new CompositeException(e, t);
            }
            downstream.onError(errorToPropagate);
        }
    }
}
