// Stand-in for RxJava's Function under another bundled name.
package unnamed;

public interface ValueFunction<T, R> extends MapFunction<T, R> {
}
