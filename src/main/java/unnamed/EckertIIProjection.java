/*
 * Converts longitude and latitude in radians to planar coordinates and back for the Eckert II
 * projection, writing each result into the given point.
 */
package unnamed;

public final class EckertIIProjection extends Projection {
    private static final double FXC = 0.46065886596178063;
    private static final double FYC = 1.4472025091165353;
    private static final double HALF_PI = 1.5707963267948966;

    @Override
    public final void forward(double lambda, double phi, Coordinates.Point2 dest) {
        // c falls from 2 at the equator to 1 at a pole, so phi 0 gives y 0 and a pole gives y
        // equal to FYC; southern latitudes are mirrored below the axis.
        double c = Math.sqrt(4 - 3 * Math.sin(Math.abs(phi)));
        dest.x = lambda * FXC * c;
        dest.y = FYC * (2 - c);
        if (phi < 0) {
            dest.y = -dest.y;
        }
    }

    @Override
    public final void inverse(double x, double y, Coordinates.Point2 dest) {
        // Reverses the forward step: y equal to FYC gives c 1, then (4 - 1) / 3 is 1, which is the
        // pole.
        double c = 2 - Math.abs(y) / FYC;
        dest.x = x / (FXC * c);
        dest.y = (4 - c * c) * 0.3333333333333333;
        if (Math.abs(dest.y) >= 1) {
            // values slightly above 1 are clamped to the pole, larger ones are invalid
            if (Math.abs(dest.y) > 1.0000001)
                throw new ProjectionException("");
            else
                dest.y = dest.y < 0 ? -HALF_PI : HALF_PI;
        } else
            dest.y = Math.asin(dest.y);
        if (y < 0) {
            dest.y = -dest.y;
        }
    }

    public EckertIIProjection() {
    }

    @Override
    public final String toString() {
        return "Eckert II";
    }
}
