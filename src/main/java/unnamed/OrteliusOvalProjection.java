/*
 * Ortelius Oval map projection. forward maps longitude and latitude in radians to x and y and
 * keeps y equal to latitude. inverse is left to the base class's numerical solver. The constructor
 * calls initialize() after computing radians for -90 and 90.
 */
package unnamed;

public final class OrteliusOvalProjection extends GeoStyle {
    public OrteliusOvalProjection() {
        Math.toRadians(-90.0d);
        Math.toRadians(90.0d);
        initialize();
    }

    @Override
    public final String toString() {
        return "Ortelius Oval";
    }

    @Override
    public final void forward(double lown, double lat, Coordinates.Point2 point) {
        point.y = lat;
        double abs = Math.abs(lown);
        // Longitudes within 1e-10 of zero map straight to x = 0.
        if (abs < 1.0E-10d) {
            point.x = 0.0d;
            return;
        }
        // 2.4674011002723395 is (π/2)². Beyond π/2 of longitude, the arc is shifted out by |λ| -
        // π/2. The 1e-10 keeps the square root argument positive at the poles.
        if (abs >= 1.5707963267948966d) {
            abs = Math.sqrt(2.4674011002723395d - lat * lat + 1.0E-10d) + abs - 1.5707963267948966d;
        } else {
            // Within π/2, x lies on a circle through both poles centered at distance (π²/4/|λ| +
            // |λ|)/2. The longitude's sign is restored below.
            double sqrt = (2.4674011002723395d / abs + abs) * 0.5d;
            double y = point.y;
            abs = Math.sqrt(sqrt * sqrt - y * y) + (abs - sqrt);
        }
        if (lown < 0.0d) {
            abs = -abs;
        }
        point.x = abs;
    }

    @Override
    public final void inverse(double x, double y, Coordinates.Point2 lp) {
        inverseNumerically(x, y, lp);
    }
}
