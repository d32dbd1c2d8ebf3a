// Stand-in for RxJava's LambdaObserver under another bundled name.
package unnamed;

public final class CompositeObserver<T> extends CallbackObserver<T> {
    public CompositeObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }

    public CompositeObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        super(onNext, onError, onComplete);
    }
}
