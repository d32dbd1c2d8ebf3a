// Stand-in for a Play services binder stub base (as AbstractFlagged calls it).
package unnamed;

public abstract class StubBase extends BinderStub {
    protected StubBase(String descriptor) { super(descriptor); }
}
