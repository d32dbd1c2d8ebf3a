/*
 * Goode homolosine projection built from two owned projections: sinusoidal for latitudes up to
 * 0.7109307819790236 rad in magnitude, Mollweide beyond that. inverse applies the same limit to y
 * to choose between them.
 */
package unnamed;

import unnamed.Coordinates.Point2;

public final class GoodeHomolosineProjection extends Projection {

    public SinusoidalProjection sinusoidal = new SinusoidalProjection();
    public MollweideProjection mollweide = new MollweideProjection();

    @Override
    public final void forward(double lam, double phi, Point2 xy) {
        if (Math.abs(phi) <= 0.7109307819790236) {
            sinusoidal.forward(lam, phi, xy);
        } else {
            mollweide.forward(lam, phi, xy);
            // Mollweide y is moved 0.0528 toward the equator on either side; inverse adds the
            // offset back before its Mollweide step.
            xy.y -= (phi >= 0.0) ? 0.0528 : -0.0528;
        }
    }

    @Override
    public final void inverse(double x, double y, Point2 lp) {
        if (Math.abs(y) <= 0.7109307819790236) {
            sinusoidal.inverse(x, y, lp);
        } else {
            y += (y >= 0.0) ? 0.0528 : -0.0528;
            mollweide.inverse(x, y, lp);
        }
    }

    @Override
    public final String toString() {
        return "Goode Homolosine";
    }
}
