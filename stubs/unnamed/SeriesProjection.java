// Stand-in for the map-projection library's sine-tangent series projection (PROJ's sts family):
// constants p and q, and the tangent or sine form.
package unnamed;

public class SeriesProjection extends Projection {
    public final double cx, cy, cp;
    public final boolean tanMode;

    public SeriesProjection(double p, double q, boolean tanMode) {
        this.cx = q / p;
        this.cy = p;
        this.cp = 1.0 / q;
        this.tanMode = tanMode;
    }

    @Override
    public void forward(double lam, double phi, Point2 out) {
        out.x = cx * lam * Math.cos(phi);
        phi *= cp;
        double c = Math.cos(phi);
        if (tanMode) {
            out.x *= c * c;
            out.y = cy * Math.tan(phi);
        } else {
            out.x /= c;
            out.y = cy * Math.sin(phi);
        }
    }

    @Override
    public void inverse(double x, double y, Point2 out) {
        y /= cy;
        double phi = tanMode ? Math.atan(y) : MathUtil.asin(y);
        double c = Math.cos(phi);
        out.y = phi / cp;
        out.x = x / (cx * Math.cos(out.y));
        if (tanMode) out.x /= c * c; else out.x *= c;
    }
}
