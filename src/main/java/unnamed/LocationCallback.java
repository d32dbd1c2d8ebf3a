/*
 * Binder interface receiving Location updates; each delivery may throw RemoteException.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationCallback extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
