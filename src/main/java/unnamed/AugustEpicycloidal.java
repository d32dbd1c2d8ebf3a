/*
 * Computes a planar point from two angles d and d2 using half-angle terms, writing the results
 * into the supplied point2 rather than returning a new object.
 */
package unnamed;

public final class AugustEpicycloidal extends GeoStyle {
    @Override
    public final void forward(double d, double d2, Projection.Point2 point2) {
        double tan = Math.tan(0.5d * d2);
        // This is NaN when the absolute value of tan(d2/2) exceeds 1, which happens once d2 passes
        // pi/2 in magnitude.
        double sqrt = Math.sqrt(1.0d - (tan * tan));
        double d3 = 1.0d + (sqrt * Math.cos(0.5d * d));
        double sin = (Math.sin(0.5d * d) * sqrt) / d3;
        double d4 = tan / d3;
        double d5 = sin * sin;
        double d6 = d4 * d4;
        point2.x = (1.333333333333333d * sin) * ((d5 + 3.0d) - (3.0d * d6));
        point2.y = (1.333333333333333d * d4) * (((3.0d * d5) + 3.0d) - d6);
    }

    @Override
    public final String toString() {
        return "August Epicycloidal";
    }
}
