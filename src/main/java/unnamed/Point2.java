/*
 * Mutable holder of an integer column and row pair.
 */
package unnamed;

public final class Point2 {
    public int column;
    public int row;
}
