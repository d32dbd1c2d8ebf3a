/*
 * Putnins P1 projection, defined by passing four fixed coefficients to the elliptic projection
 * base; toString gives its display name.
 */
package unnamed;

public final class PutninsP1Projection extends EllipticProjection {
    public PutninsP1Projection() {
        super(1.8949, 0.94745, -0.5, 0.3039635509270133);
    }

    @Override
    public final String toString() {
        return "Putnins P1";
    }
}
