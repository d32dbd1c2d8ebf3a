// Another name of the Google Maps RuntimeRemoteException stand-in (RemoteCallException).
package unnamed;

import android.os.RemoteException;

public class MapRuntimeException extends RemoteCallException {
    public MapRuntimeException(RemoteException cause) { super(cause); }
}
