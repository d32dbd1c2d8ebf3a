/*
 * Eckert VI projection on the sphere, converting radians to plane coordinates and back. forward
 * first finds an auxiliary angle by iteration and then scales it, while inverse needs no iteration
 * because that angle follows directly from y.
 */
package unnamed;

public final class EckertVIProjection extends Projection {

    /* Constants for Eckert VI */
    public static final double SQRT_SCALE = Math.sqrt(0.7779690592966855);
    public static final double HALF_SCALE = SQRT_SCALE / 2.0;

    @Override
    public final void forward(double x, double y, Point2 out) {
        double t_phi, phi, lam;
        int i;

        phi = Math.sin(y) * 2.5707963267948966;
        // Newton steps on t + sin t = k·sin(latitude), with k the constant above, starting from t
        // = latitude; 1 + cos t is the derivative. A step below 1e-7 stops the loop, and if eight
        // steps are not enough a ProjectionException is thrown.
        for (i = 8; i > 0; --i) {
            t_phi = (y + Math.sin(y) - phi) / (1. + Math.cos(y));
            y -= t_phi;
            if (Math.abs(t_phi) < 1e-7)
                break;
        }
        if (i == 0) { /* did not converge */
            throw new ProjectionException("F_ERROR");
        }
        lam = HALF_SCALE * x;
        out.x = lam * (1. + Math.cos(y));
        out.y = SQRT_SCALE * y;

    }

    @Override
    public final void inverse(double x, double y, Point2 out) {
        double t_phi = y / SQRT_SCALE;
        out.y = MathUtil.safeAsin((Math.sin(t_phi) + t_phi) / 2.5707963267948966);
        out.x = x / ((1. + Math.cos(t_phi)) * HALF_SCALE);
    }

    @Override
    public final String toString() {
        return "Eckert VI";
    }
}
