/*
 * Binder interface for counting, listing and removing items and for a pairing check with another
 * instance; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteItemService extends IInterface {
    int getCount() throws RemoteException;

    ArrayList getItems() throws RemoteException;

    void remove() throws RemoteException;

    boolean isPairedWith(RemoteItemService other) throws RemoteException;
}
