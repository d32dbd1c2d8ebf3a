/*
 * Single-method resolver that maps a key to a string, given a fallback value for the
 * implementation to use.
 */
package unnamed;

public interface StringResolver2 {
    String resolve(final String key, final String defaultValue);
}
