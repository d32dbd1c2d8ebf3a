/*
 * Map projection labelled Nicolosi Globular: forward delegates to the base class default, while
 * inverse fills point2 from (d, d2) by branching on values within 1e-10 of zero or π/2 before
 * using the general formula.
 */
package unnamed;

public final class NicolosiProjection
extends GeoStyle {
    public NicolosiProjection() {
        Math.toRadians(-90.0);
        Math.toRadians(90.0);
    }

    @Override
    public final void forward(double d, double d2, Coordinates.Point2 point2) {
        super.forwardDefault(d, d2, point2);
    }

    @Override
    public final void inverse(double d, double d2, Coordinates.Point2 point2) {
        // Falls through to x = 0, y = d2 when |d| < 1e-10 or when absDiff(d2, π/2) < 1e-10.
        if (!(Math.abs(d) < 1.0E-10)) {
            if (Math.abs(d2) < 1.0E-10) {
                point2.x = d;
                point2.y = 0.0;
                return;
            }
            if (ClientInfoFormatter.absDiff(d, Math.PI/2) < 1.0E-10) {
                point2.x = Math.cos(d2) * d;
                point2.y = Math.sin(d2) * (Math.PI/2);
                return;
            }
            if (!(ClientInfoFormatter.absDiff(d2, Math.PI/2) < 1.0E-10)) {
                // In the general case the sign of d chooses the root for x and the sign of d2 the
                // root for y; both results are scaled by π/2.
                double d3 = Math.PI/2 / d - d / (Math.PI/2);
                double d4 = d2 / (Math.PI/2);
                double d5 = Math.sin(d2);
                double d6 = (1.0 - d4 * d4) / (d5 - d4);
                double d7 = d3 / d6;
                double d8 = d7 * d7;
                double d9 = d8 + 1.0;
                double d10 = (d3 * d5 / d6 - d3 * 0.5) / d9;
                double d11 = 1.0 / d8 + 1.0;
                double d12 = (0.5 * d6 + d5 / d8) / d11;
                double cos = Math.cos(d2);
                double sqrt = Math.sqrt(cos * cos / d9 + d10 * d10);
                point2.x = (d10 + (d < 0.0 ? -sqrt : sqrt)) * (Math.PI/2);
                double sqrt1 = Math.sqrt(d12 * d12 - (d6 * d5 + d5 * d5 / d8 - 1.0) / d11);
                point2.y = (d12 + (!(d2 < 0.0) ? -sqrt1 : sqrt1)) * (Math.PI/2);
                return;
            }
        }
        point2.x = 0.0;
        point2.y = d2;
    }

    @Override
    public final String toString() {
        return "Nicolosi Globular";
    }
}
