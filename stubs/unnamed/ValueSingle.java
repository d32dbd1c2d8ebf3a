// Stand-in for RxJava's Single.just: succeeds with the given value.
package unnamed;

public final class ValueSingle<T> extends BaseObservable<T> {
    public final T value;

    public ValueSingle(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
