// Stand-in for RxJava's ConsumerSingleObserver under another bundled name.
package unnamed;

public final class SubscriptionObserver<T> extends CallbackObserver<T> {
    public SubscriptionObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
