// Stand-in for an IObjectWrapper holding a local object (an icon's bitmap; null is the default marker).
package unnamed;

public final class WrappedObject implements IObjectWrapper {
    public final Object value;

    public WrappedObject(Object value) { this.value = value; }
}
