/*
 * A dot shape whose string form is always "[Dot]".
 */
package unnamed;

public final class DotCap extends DotBase {
    @Override
    public final String toString() {
        return "[Dot]";
    }

    public DotCap() {
        super(1, null);
    }
}
