/*
 * Two-argument callback that takes a pair of values and returns nothing.
 */
package unnamed;

public interface Acceptor<T, U> {
	void accept(T first, U second);
}
