// Stand-in for RxJava's Emitter: pushes items, an error or completion to a subscriber.
package unnamed;

public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
