/*
 * Maps lambda and phi to plane coordinates: y = yScale·phi and x = xScale·lambda·(baseTerm + √(1 −
 * flattening·phi²)). The root is taken as 0 when its argument is not positive. inverse first
 * recovers phi from y, then divides x by the same factor evaluated at that phi.
 */
package unnamed;

public abstract class EllipticProjection extends Projection {
    public final double xScale;
    public final double yScale;
    public final double baseTerm;
    public final double flattening;

    @Override
    public final void forward(double lambda, double phi, Coordinates.Point2 point) {
        point.y = this.yScale * phi;
        double lambda2 = this.xScale * lambda;
        double doubleValue = this.baseTerm;
        double sqrt = 1.0d - (this.flattening * phi * phi);
        // For example, flattening 1 and phi 0.5 give a root of √0.75 ≈ 0.866.
        point.x = (doubleValue + (sqrt <= 0.0d ? 0.0d : Math.sqrt(sqrt))) * lambda2;
    }

    @Override
    public final void inverse(double x, double y, Coordinates.Point2 point) {
        point.y = y / this.yScale;
        double lambda = this.xScale;
        double doubleValue = this.baseTerm;
        double sqrt = 1.0d - (this.flattening * point.y * point.y);
        point.x = x / ((doubleValue + (sqrt <= 0.0d ? 0.0d : Math.sqrt(sqrt))) * lambda);
    }

    public EllipticProjection(double xScale, double yScale, double baseTerm, double flattening) {
        this.xScale = xScale;
        this.yScale = yScale;
        this.baseTerm = baseTerm;
        this.flattening = flattening;
    }
}
