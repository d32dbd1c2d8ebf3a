/*
 * Mutable pair of float coordinates with public x and y and no behaviour.
 */
package unnamed;

public final class FloatPoint {
    public float x;
    public float y;
}
