/*
 * Binder interface returning an ID string and a limit-ad-tracking flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdInfoInterface extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;
}
