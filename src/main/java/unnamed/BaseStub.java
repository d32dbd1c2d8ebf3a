/*
 * Abstract binder stub base that passes null to the BinderStub constructor.
 */
package unnamed;

public abstract class BaseStub extends BinderStub implements MarkerDelegate {
    public static final int FLAG_NONE = 0;

    protected BaseStub() {
        super(null);
    }
}
