// Another name of the Play services binder stub base (BinderStub).
package unnamed;

public class RemoteStub extends BinderStub {
    public RemoteStub(String descriptor) { super(descriptor); }
}
