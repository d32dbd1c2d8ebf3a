// Stand-in for RxJava's SingleObserver; as a ResultCallback it takes each item of a multi-item source as a success.
package unnamed;

public interface SingleObserver<T> extends ResultCallback<T> {
    @Override
    void onSubscribe(Callback2 d);

    void onSuccess(T value);

    @Override
    void onError(Throwable error);

    @Override
    default void onNext(T value) { onSuccess(value); }

    @Override
    default void onComplete() { }
}
