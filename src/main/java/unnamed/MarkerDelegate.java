/*
 * Remote-call contract for one map marker: its id and identity check, z-order, removal and showing
 * its info window, each able to fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends RemoteItemService {
    String getId() throws RemoteException;

    int getZIndex() throws RemoteException;

    boolean isSameAs(MarkerDelegate markerDelegate) throws RemoteException;

    void remove() throws RemoteException;

    void setZIndex(float f) throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
