/*
 * Plate Carrée on a sphere: forward scales x by the cosine of the true-scale latitude and leaves y
 * unchanged, so inverse only divides x by the same factor.
 */
package unnamed;

public final class EquidistantCylindricalProjection extends CylindricalProjection {

    public double cosLat;

    /**
     * Initialize the EquidistantCylindrical (Plate Carree) projection.
     */
    @Override
    public final void initialize() {
        super.initialize();
        cosLat = Math.cos(trueScaleLatitude);
        // Assigned after super.initialize, so the projection always ends up with zero
        // eccentricity, whatever the base sets.
        eccentricitySquared = 0.;
    }

    @Override
    public final void inverse(double x, double y, Point2 dst) {
        dst.x = x / cosLat;
        dst.y = y;
    }

    @Override
    public final void forward(double x, double y, Point2 dst) {
        dst.y = y;
        dst.x = x * cosLat;
    }

    @Override
    public final String toString() {
        return "Equidistant Cylindrical (Plate Carr\u00e9e)";
    }
}
