/*
 * Single-method lookup from a string key to an arbitrary object, with the meaning left to
 * implementations.
 */
package unnamed;

public interface StringKeyLookup {
    Object lookup(final String s);
}
