/*
 * Implements the spherical American polyconic projection: forward turns longitude lam and latitude
 * phi, in radians, into plane x and y, and inverse turns x and y back into longitude and latitude
 * written to dst.x and dst.y. Latitudes within 1e-10 of zero use the equator case directly, since
 * the general formulas divide by tan phi or sin phi.
 */
package unnamed;

public final class PolyconicAmericanProjection extends GeoStyle {
    public double ml0;

    public PolyconicAmericanProjection() {
    }

    @Override
    public final void initialize() {
        super.initialize();
        spherical = true;
        // initialize selects the spherical formulas and sets ml0, the y of every point on the
        // equator, to minus the projection latitude.
        this.ml0 = -projectionLatitude;
    }

    @Override
    public final void forward(double lam, double phi, Coordinates.Point2 dst) {
        boolean spherical = this.spherical;
        double absPhi = Math.abs(phi);
        double y;
        if (spherical) {
            // Away from the equator x = cot φ·sin(λ sin φ) and y = φ − φ0 + cot φ·(1 − cos(λ sin
            // φ)); on the central meridian λ = 0 this gives x = 0 and y = φ − φ0.
            if (!(absPhi <= 1e-10)) {
                double cot = 1.0 / Math.tan(phi);
                double angle = Math.sin(phi) * lam;
                dst.x = Math.sin(angle) * cot;
                double dPhi = phi - this.projectionLatitude;
                dst.y = (1.0 - Math.cos(angle)) * cot + dPhi;
                return;
            }
            // On the equator x equals λ and y equals ml0.
            dst.x = lam;
            y = this.ml0;
        } else {
            if (!(absPhi <= 1e-10)) {
                double sin = Math.sin(phi);
                double cos = Math.cos(phi);
                double ms = Math.abs(cos) > 1e-10 ? MathUtil.msfn(sin, cos, eccentricitySquared) / sin : 0.0;
                dst.x = Math.sin(dst.x *= sin) * ms;
                MathUtil.mlfn(phi, sin, cos, null);
                throw null;
            }
            dst.x = lam;
            y = -this.ml0;
        }
        dst.y = y;
    }

    @Override
    public final void inverse(double x, double y, Coordinates.Point2 dst) {
        double phi;
        if (spherical) {
            // y + φ0 is the latitude a point on the central meridian would have, and it is the
            // starting value of the Newton iteration.
            double yShifted = this.projectionLatitude + y;
            if (!(Math.abs(yShifted) <= 1e-10)) {
                double sumSquares = yShifted * yShifted + x * x;
                int iterations = 10;
                phi = yShifted;
                double delta;
                // Newton iteration for the latitude
                do {
                    double tan = Math.tan(phi);
                    delta = ((phi * tan + 1.0) * yShifted - phi - (phi * phi + sumSquares) * 0.5 * tan)
                            / ((phi - yShifted) / tan - 1.0);
                    phi -= delta;
                } while (Math.abs(delta) > 1e-10 && --iterations > 0);
                if (iterations == 0) {
                    throw new ProjectionError("");
                }
                // Longitude from the converged latitude; Math.asin gives NaN when |x·tan φ|
                // exceeds 1.
                x = Math.asin(Math.tan(phi) * x) / Math.sin(phi);
            } else {
                // On the equator latitude is 0 and x is already the longitude.
                phi = 0.0;
            }
        } else {
            double yShifted = y + this.ml0;
            if (!(Math.abs(yShifted) <= 1e-10)) {
                double sin = Math.sin(yShifted);
                double cos = Math.cos(yShifted);
                if (Math.abs(cos) < 1e-12) {
                    throw new ProjectionError("");
                }
                Math.sqrt(1.0 - eccentricitySquared * sin * sin);
                MathUtil.mlfn(yShifted, sin, cos, null);
                throw null;
            }
            phi = 0.0;
        }
        dst.x = x;
        dst.y = phi;
    }

    @Override
    public final String toString() {
        return "Polyconic (American)";
    }
}
