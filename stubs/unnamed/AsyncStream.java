// Stand-in for an RxJava source type under another bundled name.
package unnamed;

public interface AsyncStream<T> extends Subscribable<T> {
}
