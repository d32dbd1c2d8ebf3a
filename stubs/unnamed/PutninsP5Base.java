// Stand-in for the map-projection library's Putnins P5 projection (PROJ's putp5), whose factors
// A and B its P5' variant changes.
package unnamed;

public class PutninsP5Base extends Projection {
    public static final double C = 1.01346, D = 1.2158542;
    public double factorA = 2.0, factorB = 1.0;

    @Override
    public void forward(double lam, double phi, Point2 out) {
        out.x = C * lam * (factorA - factorB * Math.sqrt(1.0 + D * phi * phi));
        out.y = C * phi;
    }

    @Override
    public void inverse(double x, double y, Point2 out) {
        out.y = y / C;
        out.x = x / (C * (factorA - factorB * Math.sqrt(1.0 + D * out.y * out.y)));
    }

    @Override
    public String toString() {
        return "Putnins P5";
    }
}
