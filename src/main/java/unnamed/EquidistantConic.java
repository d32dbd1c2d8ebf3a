/*
 * Equidistant conic projection. initialize derives the cone constant n and the radii from two
 * standard parallels, and forward and inverse then read those fields. The defaults are origin 45°,
 * parallels 35° and 60°, stored in radians. initialize must run before any transform.
 */
package unnamed;

public final class EquidistantConic extends ProjectionBase {

    public double rho;
    public double n;
    public double rho0;

    public EquidistantConic() {
        originLatitude = Math.toRadians(45.0);
        latitude1 = Math.toRadians(35.0);
        latitude2 = Math.toRadians(60.0);
    }

    @Override
    public void initialize() throws ProjectionException 
    {
        super.initialize();
        // Parallels that are symmetric about the equator, such as 30° and -30°, are rejected.
        if (Math.abs(this.latitude1 + this.latitude2) < 1.0E-10) {
            throw new ProjectionException("-21");
        }
        double sinphi = Math.sin(this.latitude1);
        double cosphi = Math.cos(this.latitude1);
        boolean is_secant = Math.abs(this.latitude1 - this.latitude2) >= 1.0E-10;
        if (is_secant) {
            // With the defaults, n = (cos 35° - cos 60°) / 0.4363 ≈ 0.7315, rho ≈ 1.7308 and rho0
            // ≈ 0.9454.
            this.n = (cosphi - Math.cos(this.latitude2)) / (this.latitude2 - this.latitude1);
        } else {
            this.n = sinphi;
        }
        this.rho = (Math.cos(this.latitude1) / this.n + this.latitude1);
        this.rho0 = (this.rho - this.originLatitude);
    }

    @Override
    public void forward(double lam, double phi, Coordinates.Point2 xy) {
        double rho = this.rho - phi;
        double sin = Math.sin(lam *= this.n);
        double cos = Math.cos(lam);
        xy.x = (rho * sin);
        xy.y = (this.rho0 - rho * cos);
    }

    @Override
    public void inverse(double x, double y, Coordinates.Point2 lp) {
        y = this.rho0 - y;
        double rho = Math.hypot(x, y);
        // At zero distance from the apex, the point is the pole on the side given by the sign of
        // n.
        if (rho > 0.0) {
            // A negative n flips every sign so that the radius and angle match the cone's
            // orientation.
            if (this.n < 0.0) {
                rho = -rho;
                x = -x;
                y = -y;
            }
            lp.y = (this.rho - rho);
            lp.x = (Math.atan2(x, y) / this.n);
        } else {
            lp.x = 0.0;
            lp.y = (this.n > 0.0 ? Math.PI / 2.0 : -Math.PI / 2.0);
        }
    }

    @Override
    public String toString() {
        return "Equidistant Conic";
    }
}
