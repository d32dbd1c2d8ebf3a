// Stand-in for Play services' ObjectWrapper: a local binder carrying an object.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

public final class StateBundleWrapper<T> extends Binder implements RemoteObjectWrapper {
    public final T value;

    public StateBundleWrapper(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static Object unwrap(Object wrapper) {
        if (wrapper instanceof StateBundleWrapper) {
            return ((StateBundleWrapper<?>) wrapper).value;
        }
        throw new IllegalArgumentException("not an object wrapper: " + wrapper);
    }
}
