/*
 * Sets up an elliptic projection from four fixed parameters and reports its name as "Eckert III".
 */
package unnamed;

public final class EckertIIIProjection extends EllipticProjection {
    public EckertIIIProjection() {
        super(0.4222382003157712, 0.8444764006315424, 1, 0.4052847345693511);
    }

    @Override
    public final String toString() {
        return "Eckert III";
    }
}
