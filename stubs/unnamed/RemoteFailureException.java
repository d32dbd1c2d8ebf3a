// Another name of the Google Maps RuntimeRemoteException stand-in (RemoteCallException).
package unnamed;

import android.os.RemoteException;

public class RemoteFailureException extends RemoteCallException {
    public RemoteFailureException(RemoteException cause) { super(cause); }
}
