// Stand-in for RxJava's Function under another bundled name.
package unnamed;

public interface Mapper<T, R> extends MapFunction<T, R> {
}
