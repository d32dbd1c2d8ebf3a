// Stand-in for Play services' IObjectWrapper binder interface.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Stub {
        public static RemoteObjectWrapper asInterface(IBinder binder) {
            if (binder == null) return null;
            if (binder instanceof RemoteObjectWrapper) return (RemoteObjectWrapper) binder;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteObjectWrapper ? (RemoteObjectWrapper) local : () -> binder;
        }
    }
}
