/*
 * Murdoch II conic projection, built by passing 2 to ConicProjection.
 */
package unnamed;

public final class MurdochIIProjection extends ConicProjection {

    public MurdochIIProjection() {
        super(2);
    }

    @Override
    public final String toString() {
        return "Murdoch II";
    }
}
