// Stand-in for the map-projection library's maths helpers (from PROJ's aasin, msfn and mlfn).
package unnamed;

public final class MathUtil {
    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    /** asin that takes values a little past +-1 as +-1. */
    public static double asin(double v) {
        if (Math.abs(v) > 1.0) {
            if (Math.abs(v) > 1.00000000000001) throw new ProjectionException("Argument of asin out of range: " + v);
            return v < 0.0 ? -Math.PI / 2 : Math.PI / 2;
        }
        return Math.asin(v);
    }

    public static double safeAsin(double v) {
        return asin(v);
    }

    public static double msfn(double sinphi, double cosphi, double es) {
        return cosphi / Math.sqrt(1.0 - es * sinphi * sinphi);
    }

    /** Meridional distance for latitude phi, with the series coefficients en of the ellipsoid. */
    public static double mlfn(double phi, double sphi, double cphi, double[] en) {
        cphi *= sphi;
        sphi *= sphi;
        return en[0] * phi - cphi * (en[1] + sphi * (en[2] + sphi * (en[3] + sphi * en[4])));
    }
}
