// Stand-in for RxJava's ObservableOnSubscribe under another bundled name.
package unnamed;

public interface EmitterTask<T> {
    void writeBackup(ObservableCreate.CreateEmitter emitter) throws Exception;
}
