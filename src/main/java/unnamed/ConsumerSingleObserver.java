/*
 * Observer for a single result that passes a success value or an error to one of two consumers,
 * and is its own disposable: the atomic reference holds the upstream subscription, which invoke
 * disposes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T> extends AtomicReference<Callback2> implements SingleObserver<T>, Callback2 {

    public final Consumer<? super T> successConsumer;

    public final Consumer<? super Throwable> errorConsumer;

    public ConsumerSingleObserver(Consumer<? super T> onSuccess,
            Consumer<? super Throwable> onError) {
        this.successConsumer = onSuccess;
        this.errorConsumer = onError;
    }

    @Override
    public void onSubscribe(Callback2 d) {
        DisposableHelper.setOnce(this, d);
    }
    
    @Override
    public void onSuccess(T value) {
        
        // Marked disposed before the consumer runs, so the terminal state holds even if the
        // consumer throws.
        lazySet(DisposableHelper.DISPOSED);
        
        try {
            successConsumer.accept(value);
        } catch (Throwable ex) {
            ApiExceptionMapper.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        
    }
    
    @Override
    public void invoke() {
        DisposableHelper.dispose(this);
    }
    
    @Override
    public void onError(Throwable e) {
        
        lazySet(DisposableHelper.DISPOSED);
        
        try {
            errorConsumer.accept(e);
        } catch (Throwable ex) {
            ApiExceptionMapper.throwIfFatal(ex);
            // Both the original error and the consumer's failure reach the global handler in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
        
    }
}
