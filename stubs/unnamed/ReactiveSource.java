// Stand-in for an RxJava source type under another bundled name.
package unnamed;

public interface ReactiveSource<T> extends Subscribable<T> {
}
