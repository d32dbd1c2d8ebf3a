// Another name of the Play services binder stub base (BinderStub).
package unnamed;

public class BaseBinderStub extends BinderStub {
    public BaseBinderStub(String descriptor) { super(descriptor); }
}
