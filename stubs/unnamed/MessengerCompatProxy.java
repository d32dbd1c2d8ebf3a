// Stand-in for Play services' IMessengerCompat proxy: the binder it sends through.
package unnamed;

import android.os.IBinder;


public final class MessengerCompatProxy {
    public final IBinder binder;

    public MessengerCompatProxy(IBinder binder) {
        this.binder = binder;
    }
}
