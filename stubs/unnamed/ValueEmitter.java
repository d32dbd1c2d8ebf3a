// Stand-in for RxJava's ObservableEmitter (ObservableCreate's emitter).
package unnamed;

public interface ValueEmitter<T> extends EmitterSource.Emitter<T>, StreamSource.Emitter<T>, ValueSource.SourceEmitter<T> {
    void emitNext(T value);

    void emitError(Throwable error);

    boolean isDisposed();

    @Override
    default void onNext(T value) { emitNext(value); }

    @Override
    default void onError(Throwable error) { emitError(error); }

    @Override
    default void emitValue(T value) { emitNext(value); }
}
