/*
 * Eckert IV map projection between longitude/latitude in radians and planar x/y. forward finds an
 * auxiliary angle v by Newton iteration and scales its cosine and sine into x and y. inverse
 * reverses those steps in closed form. Both write into the caller's point instead of returning a
 * new one.
 */
package unnamed;

public final class EckertIVProjection extends Projection {
    @Override
    public final void forward(final double lambda, final double phi, final Coordinates.Point2 out) {
        final double p = 3.5707963267948966 * Math.sin(phi);
        final double phi2 = phi * phi;
        // A polynomial in phi gives the starting guess, so that few iterations are needed.
        double v = ((0.00826809 * phi2 + 0.0218849) * phi2 + 0.895168) * phi;

        // Newton iteration for the auxiliary angle
        int n;
        for (n = 6; n > 0; n--) {
            final double c = Math.cos(v);
            final double s = Math.sin(v);
            final double V = 2.0 + c;
            // Newton step for f(v) = v + sin v·(2 + cos v) − p, whose derivative is cos v·(2 + cos
            // v) + 1 − sin² v.
            final double t = (s * V + v - p) / (c * V + 1.0 - s * s);
            v -= t;
            // Stops once a step is below 1e-7. Convergence on the sixth pass still breaks with n =
            // 1, so it is not treated as a failure.
            if (Math.abs(t) < 1.0E-7) {
                break;
            }
        }
        // n reaches 0 only when all six steps ran without converging. The result then falls back
        // to the values the main formulas give at v = ±π/2, where cos v is 0 and sin v is ±1.
        if (n == 0) {
            out.x = lambda * 0.4222382003157712;
            out.y = (v < 0.0) ? -1.3265004281770023 : 1.3265004281770023;
        } else {
            out.x = (Math.cos(v) + 1.0) * (lambda * 0.4222382003157712);
            out.y = Math.sin(v) * 1.3265004281770023;
        }
    }

    @Override
    public final void inverse(final double x, final double y, final Coordinates.Point2 out) {
        // out.y holds the auxiliary angle for a while; its cosine is taken before out.y is
        // overwritten with the latitude.
        out.y = MathUtil.asin(y / 1.3265004281770023);
        final double c = Math.cos(out.y);
        out.x = x / ((1.0 + c) * 0.4222382003157712);
        final double theta = out.y;
        // This rebuilds the right-hand side of the forward equation and divides by the same
        // coefficient to recover the latitude.
        out.y = MathUtil.asin(((c + 2.0) * Math.sin(theta) + theta) / 3.5707963267948966);
    }

    @Override
    public final String toString() {
        return "Eckert IV";
    }
}
