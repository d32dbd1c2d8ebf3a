// Stand-in for the map-projection library's Mollweide projection (PROJ's formulas).
package unnamed;

public final class MollweideProjection extends Projection {
    public static final double CX = 0.9003163161571061, CY = 1.4142135623730951, CP = Math.PI;

    @Override
    public void forward(double lam, double phi, Point2 out) {
        double k = CP * Math.sin(phi);
        int i = 10;
        for (; i > 0; i--) {
            double v = (phi + Math.sin(phi) - k) / (1.0 + Math.cos(phi));
            phi -= v;
            if (Math.abs(v) < 1e-7) break;
        }
        phi = i == 0 ? (phi < 0.0 ? -Math.PI / 2 : Math.PI / 2) : phi * 0.5;
        out.x = CX * lam * Math.cos(phi);
        out.y = CY * Math.sin(phi);
    }

    @Override
    public void inverse(double x, double y, Point2 out) {
        double theta = MathUtil.asin(y / CY);
        out.x = x / (CX * Math.cos(theta));
        theta += theta;
        out.y = MathUtil.asin((theta + Math.sin(theta)) / CP);
    }

    @Override
    public String toString() {
        return "Mollweide";
    }
}
