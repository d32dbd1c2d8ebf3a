// Stand-in for RxJava's ObservableOnSubscribe: pushes its items into the emitter it is given.
package unnamed;

public interface EmitterSource<T> {
    void importBackup(ObservableCreate.CreateEmitter emitter) throws Exception;

    default void subscribe(ObservableCreate.CreateEmitter emitter) throws Exception {
        importBackup(emitter);
    }

    interface Emitter<T> extends unnamed.Emitter<T> {
        default void emit(T value) { onNext(value); }

        default void complete() { onComplete(); }
    }
}
