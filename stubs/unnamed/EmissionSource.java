// Stand-in for RxJava's ObservableOnSubscribe under another bundled name.
package unnamed;

public interface EmissionSource<T> {
    void subscribe(StreamSource.Emitter emitter) throws Exception;
}
