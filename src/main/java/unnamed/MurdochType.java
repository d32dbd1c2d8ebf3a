/*
 * Conic projection variant created with argument 1, with a fixed display name.
 */
package unnamed;

public final class MurdochType
        extends ConicProjection {

    public MurdochType() {
        super(1);
    }

    @Override
    public final String toString() {
        return "Murdoch I";
    }
}
