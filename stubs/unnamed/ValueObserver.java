// Stand-in for RxJava's ConsumerSingleObserver under another bundled name.
package unnamed;

public final class ValueObserver<T> extends CallbackObserver<T> {
    public ValueObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
