/*
 * Mutable float position, size and scale, declared Cloneable.
 */
package unnamed;

public final class ViewBounds extends BoundsBase implements Cloneable {
    public float x;
    public float y;
    public float width;
    public float height;
    public float scale;
}
