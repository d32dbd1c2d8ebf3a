// Stand-in for an RxJava source type under another bundled name.
package unnamed;

public interface SingleBase<T> extends Subscribable<T> {
}
