// Stand-in for RxJava's ConsumerSingleObserver (obfuscated name).
package unnamed;

public final class wi<T> extends CallbackObserver<T> {
    public wi(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
