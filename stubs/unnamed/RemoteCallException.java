// Stand-in for Google Maps' RuntimeRemoteException: a RemoteException from a map delegate, rethrown unchecked.
package unnamed;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) { super(cause); }
}
