// Stand-in for Play services' ObjectWrapper: a local object passed through binder calls as an IObjectWrapper.
package unnamed;

import android.os.IBinder;

public class ObjectHandle<T> extends BinderStub implements RemoteObjectWrapper {
    public final T value;

    public ObjectHandle(T value) {
        super(DESCRIPTOR);
        this.value = value;
    }

    public static Object unwrap(IBinder binder) {
        if (binder instanceof ObjectHandle) return ((ObjectHandle<?>) binder).value;
        throw new IllegalArgumentException("not a local object wrapper: " + binder);
    }
}
