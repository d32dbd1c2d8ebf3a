// Stand-in for the map-projection library's base Projection: forward maps (lambda, phi) in radians
// to (x, y); inverse maps back. Without a formula of its own it is the identity (a null projection).
package unnamed;

public class Projection extends Coordinates {
    public double projectionLatitude, projectionLongitude, projectionLatitude1, projectionLatitude2;
    public double latitude1, latitude2, originLatitude, trueScaleLatitude;
    public double falseEasting, falseNorthing;
    public double equatorRadius = 6378137.0;
    public double eccentricitySquared;
    public boolean spherical = true;

    public void initialize() {
        spherical = eccentricitySquared == 0.0;
    }

    public void forward(double lam, double phi, Point2 out) {
        forwardDefault(lam, phi, out);
    }

    public final void forwardDefault(double lam, double phi, Point2 out) {
        out.x = lam;
        out.y = phi;
    }

    public void inverse(double x, double y, Point2 out) {
        throw new ProjectionException("Inverse of " + this + " is not implemented");
    }

    /** Inverse by Newton iteration on forward, with a numerical Jacobian. */
    public final void inverseNumerically(double x, double y, Point2 out) {
        double lam = x, phi = y, h = 1e-7;
        Point2 p = new Point2(), px = new Point2(), py = new Point2();
        for (int i = 0; i < 50; i++) {
            forward(lam, phi, p);
            double fx = p.x - x, fy = p.y - y;
            if (Math.abs(fx) < 1e-12 && Math.abs(fy) < 1e-12) break;
            forward(lam + h, phi, px);
            forward(lam, phi + h, py);
            double a = (px.x - p.x) / h, b = (py.x - p.x) / h, c = (px.y - p.y) / h, d = (py.y - p.y) / h;
            double det = a * d - b * c;
            if (det == 0.0) throw new ProjectionException("Inverse does not converge");
            lam -= (d * fx - b * fy) / det;
            phi -= (a * fy - c * fx) / det;
        }
        out.x = lam;
        out.y = phi;
    }

    /** Projects a longitude and latitude given in degrees. */
    public void project(double lon, double lat, Point2 out) {
        forward(Math.toRadians(lon), Math.toRadians(lat), out);
    }

    public void transformRadians(double lam, double phi, Point2 out) {
        forward(lam, phi, out);
    }

    @Override
    public String toString() {
        return "None";
    }
}
