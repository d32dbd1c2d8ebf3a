// Stand-in for an RxJava source type under another bundled name; SourceEmitter is its emitter.
package unnamed;

public interface ValueSource<T> extends Subscribable<T> {
    interface SourceEmitter<T> {
        void emitValue(T value);
    }
}
