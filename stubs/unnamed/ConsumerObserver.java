// Stand-in for RxJava's ConsumerSingleObserver under another bundled name.
package unnamed;

public final class ConsumerObserver<T> extends CallbackObserver<T> {
    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
