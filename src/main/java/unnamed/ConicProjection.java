/*
 * Conic projection with five formula variants chosen by mode (1, 2, 3, 4, 6), mapping longitude
 * and latitude in radians to plane x, y and back. initialize derives the cone constant n, the
 * per-mode radius term rho and the origin radius rho0 from the two standard latitudes and the
 * origin latitude. forward and inverse only read those fields, so initialize has to run after the
 * latitudes are set and before any conversion. forward turns latitude into a radius and longitude
 * into the angle lam * n, and inverse reverses each step.
 */
package unnamed;

import unnamed.Coordinates.Point2;

public class ConicProjection extends ProjectionBase {
    public double centralLatitude;
    public double rho;
    public double rho0;
    public double n;
    public int mode;
    public double cosDelta;
    public double cotCentral;

    /**
     * Only the first standard latitude is given a value here, 50 degrees stored in radians.
     */
    public ConicProjection(int mode) {
        this.mode = mode;
        this.projectionLatitude1 = Math.toRadians(50.0);
        Math.toRadians(0.0);
        Math.toRadians(80.0);
    }

    @Override
    public final void initialize() {
        super.initialize();
        double theta = (this.projectionLatitude2 - this.projectionLatitude1) * 0.5;
        this.centralLatitude = (this.projectionLatitude2 + this.projectionLatitude1) * 0.5;
        // theta (half the gap between the standard latitudes) and their mean centralLatitude end
        // up as divisors, through theta itself or a tangent, so either being near zero raises an
        // exception.
        if (Math.abs(theta) < 1e-10 || Math.abs(this.centralLatitude) < 1e-10) {
            throw new ProjectionException("-42");
        }
        double temp;
        switch ((int) (this.mode)) {
            case 1:
                temp = Math.sin(theta);
                this.rho = temp / (Math.tan(this.centralLatitude) * theta) + this.centralLatitude;
                // In every mode, rho0 is the radius forward gives for phi = projectionLatitude.
                // That latitude at lam = 0 therefore lands on x = 0, y = rho0 - rho0 = 0.
                this.rho0 = rho - this.projectionLatitude;
                this.n = Math.sin(this.centralLatitude);
                break;
            case 2:
                temp = Math.sqrt(Math.cos(theta));
                this.rho = temp / Math.tan(this.centralLatitude);
                this.rho0 = rho + Math.tan(this.centralLatitude - this.projectionLatitude);
                this.n = Math.sin(this.centralLatitude) * temp;
                break;
            case 3:
                temp = Math.tan(this.centralLatitude);
                this.rho = theta / (temp * Math.tan(theta)) + this.centralLatitude;
                this.rho0 = rho - this.projectionLatitude;
                this.n = Math.sin(this.centralLatitude) * Math.sin(theta) * Math.tan(theta) / (theta * theta);
                break;
            case 4:
                this.n = Math.sin(this.centralLatitude);
                this.cosDelta = Math.cos(theta);
                this.cotCentral = 1 / Math.tan(this.centralLatitude);
                temp = this.projectionLatitude - this.centralLatitude;
                // tan(projectionLatitude - centralLatitude) must stay finite, so the origin has to
                // lie less than a quarter turn from centralLatitude.
                if (Math.abs(temp) - 1e-10 >= Math.PI / 2) {
                    throw new ProjectionException("-43");
                }
                this.rho0 = cosDelta * (cotCentral - Math.tan(temp));
                Math.toRadians(60.0);
                break;
            case 6:
                temp = Math.tan(theta);
                this.n = Math.sin(this.centralLatitude) * temp / theta;
                this.rho = theta / (Math.tan(this.centralLatitude) * temp) + this.centralLatitude;
                this.rho0 = rho - this.projectionLatitude;
        }
    }

    @Override
    public final void forward(double lam, double phi, Point2 xy) {
        double rho;
        switch ((int) (this.mode)) {
            case 1:
                rho = this.rho - phi;
                break;
            case 2:
                rho = this.rho + Math.tan(this.centralLatitude - phi);
                break;
            case 3:
                rho = this.rho - phi;
                break;
            case 4:
                rho = cosDelta * (cotCentral - Math.tan(phi - this.centralLatitude));
                break;
            case 6:
                rho = this.rho - phi;
                break;
            // Mode values without their own case use the same linear rule as modes 1, 3 and 6.
            default:
                rho = this.rho - phi;
                break;
        }
        double lt = lam * this.n;
        xy.x = rho * Math.sin(lt);
        xy.y = this.rho0 - rho * Math.cos(lt);
    }

    @Override
    public final void inverse(double x, double y, Point2 lp) {
        double rho;
        double rho0 = this.rho0 - y;
        rho = MathUtil.hypot(x, rho0);
        // When n is negative, rho, x and rho0 change sign together before atan2, so the angle is
        // taken from the point reflected through the apex; dividing by n then gives lam.
        if (this.n < 0) {
            rho = -(rho);
            x = -x;
            rho0 = -rho0;
        }
        lp.x = Math.atan2(x, rho0) / this.n;
        // Each case solves its forward radius formula for phi; mode 2, for instance, inverts rho =
        // this.rho + tan(centralLatitude - phi).
        switch ((int) (this.mode)) {
            case 1:
                lp.y = this.rho - rho;
                break;
            case 2:
                lp.y = this.centralLatitude - Math.atan(rho - this.rho);
                break;
            case 3:
                lp.y = this.rho - rho;
                break;
            case 4:
                lp.y = centralLatitude + Math.atan(cotCentral - rho / cosDelta);
                break;
            case 6:
                lp.y = this.rho - rho;
                break;
            default:
                lp.y = this.rho - rho;
                break;
        }
    }

}
