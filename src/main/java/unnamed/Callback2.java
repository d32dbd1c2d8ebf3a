/*
 * accept always throws; implementers must override invoke or dispose, whose defaults call each
 * other.
 */
package unnamed;

public interface Callback2<T> extends Consumer<T> {
    default void invoke() { dispose(); }

    default void dispose() { invoke(); }

    default void accept(T value) { throw new UnsupportedOperationException(); }
}
