/*
 * Eckert V projection: forward scales y linearly and scales x by one plus cos(y), and inverse
 * multiplies by the reciprocal constants.
 */
package unnamed;

public final class EckertVProjection extends Projection
{
    @Override
    public void inverse(double x, double y, Coordinates.Point2 dst)
    {
        // y is rescaled first because forward took the cosine of the unscaled value.
        y *= 1.133754013619113;
        dst.y = y;
        dst.x = (2.267508027238226 * x / (Math.cos(y) + 1.0));
    }

    @Override
    public void forward(double x, double y, Coordinates.Point2 dst)
    {
        dst.x = ((Math.cos(y) + 1.0) * 0.4410127717245515 * x);
        dst.y = (y * 0.882025543449103);
    }

    @Override
    public String toString() 
    {
        return "Eckert V";
    }
}
