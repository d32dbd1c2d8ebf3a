// Another name of the Play services binder proxy base (RemoteProxy).
package unnamed;

import android.os.IBinder;

public class BinderProxy extends RemoteProxy {
    public BinderProxy(IBinder remote, String descriptor, int version) { super(remote, descriptor, version); }
}
