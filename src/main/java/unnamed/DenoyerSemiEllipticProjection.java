/*
 * Keeps y and multiplies x by cos(y*(0.9 + 0.03*y^4)*(0.95 - |x|/12 + |x|^3/600)), building each
 * polynomial step by step; at x = 0 the result stays 0.
 */
package unnamed;

public final class DenoyerSemiEllipticProjection extends Projection {
    @Override
    public final void forward(double x, double y, Coordinates.Point2 ret) {
        ret.y = y;
        ret.x = x;

        double f2 = 0.9D;
        f2 += 0.03D * y * y * y * y;
        f2 *= y;
        double z = Math.abs(x);
        double s1 = -0.08333333333333333D;
        s1 += z * z * 0.0016666666666666666D;
        s1 *= z;
        s1 += 0.95D;
        f2 *= s1;
        ret.x *= Math.cos(f2);
    }

    public final String toString() {
        return "Denoyer Semi-elliptical";
    }
}
