// Stand-in for RxJava's LambdaObserver/ConsumerSingleObserver: hands items, the error and
// completion to the given consumers and action; disposing it cancels the subscription.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class CallbackObserver<T> extends AtomicReference<Callback2> implements SingleObserver<T>, Callback2 {
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this(onNext, onError, null);
    }

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
    }

    @Override
    public void onSubscribe(Callback2 d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T value) {
        if (isDisposed()) return;
        try {
            if (onNextConsumer != null) onNextConsumer.accept(value);
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            Callback2 upstream = get();
            if (upstream != null) upstream.invoke();
            onError(t);
        }
    }

    @Override
    public void onSuccess(T value) {
        if (isDisposed()) return;
        lazySet(DisposableHelper.DISPOSED);
        try {
            if (onNextConsumer != null) onNextConsumer.accept(value);
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            ErrorHooks.onError(t);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (isDisposed()) {
            ErrorHooks.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            if (onErrorConsumer != null) onErrorConsumer.accept(error); else ErrorHooks.onError(error);
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            ErrorHooks.onError(new CompositeException(error, t));
        }
    }

    @Override
    public void onComplete() {
        if (isDisposed()) return;
        lazySet(DisposableHelper.DISPOSED);
        try {
            if (onCompleteAction != null) onCompleteAction.run();
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            ErrorHooks.onError(t);
        }
    }

    @Override
    public void invoke() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
