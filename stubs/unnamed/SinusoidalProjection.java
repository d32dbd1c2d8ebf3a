// Stand-in for the map-projection library's Sinusoidal projection.
package unnamed;

public final class SinusoidalProjection extends Projection {
    @Override
    public void forward(double lam, double phi, Point2 out) {
        out.x = lam * Math.cos(phi);
        out.y = phi;
    }

    @Override
    public void inverse(double x, double y, Point2 out) {
        out.y = y;
        double c = Math.cos(y);
        if (Math.abs(c) < 1e-10) throw new ProjectionException("Inverse at the pole");
        out.x = x / c;
    }

    @Override
    public String toString() {
        return "Sinusoidal";
    }
}
