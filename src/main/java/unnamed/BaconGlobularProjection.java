/*
 * Bacon Globular map projection. forward maps longitude and latitude in radians to planar x and y,
 * and transformRadians passes its arguments through to project.
 */
package unnamed;

public final class BaconGlobularProjection extends GeoStyle {
    public BaconGlobularProjection() {
        Math.toRadians(-90.0);
        Math.toRadians(90.0);
        initialize();
    }

    @Override
    public final void forward(double lam, double phi, Coordinates.Point2 out) {
        // y is sin(phi) times π/2, so it runs from -π/2 at one pole to π/2 at the other.
        out.y = (Math.sin(phi) * 1.5707963267948966);
        double abs = Math.abs(lam);
        
        double v;
        // Below 1e-10 the division by abs is skipped and x is 0. At lam = π/2 and phi = 0, alpha
        // is π/2 and x is π/2.
        if (abs >= 1.0E-10) {
            double alpha = (2.4674011002723395 / abs + abs) * 0.5;
			
			v = alpha * alpha - out.y * out.y;
			
            out.x = abs - alpha + Math.sqrt(v);
            
			// x is computed from |lam|, then its sign is restored, so the map is symmetric about
			// lam = 0.
			if (lam < 0.0) {
                out.x = -out.x;
			}
        } else {
            out.x = 0.0;
        }
    }

    @Override
    public final void transformRadians(double lam, double phi, Coordinates.Point2 out) {
        project(lam, phi, out);
    }

    @Override
    public final String toString() {
        return "Bacon Globular";
    }
}
