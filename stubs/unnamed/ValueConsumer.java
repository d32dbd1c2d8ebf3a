// Stand-in for RxJava's Consumer under another bundled name.
package unnamed;

public interface ValueConsumer<T> extends Consumer<T> {
}
