/*
 * Abstract base that passes null to its StubBase parent and defines a NONE constant of zero.
 */
package unnamed;

public abstract class AbstractFlagged extends StubBase implements FlaggedInterface {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected AbstractFlagged() {
        super(null);
    }
}
