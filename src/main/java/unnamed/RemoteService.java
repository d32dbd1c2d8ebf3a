/*
 * IInterface contract that returns a count and a RemoteObject; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    int getCount() throws RemoteException;

    RemoteObject getRouteInfo() throws RemoteException;
}
