/*
 * Declares an empty interface whose type parameter is bounded by Chained itself.
 */
package unnamed;

public interface Chained<T extends Chained<T>> {}
