// Stand-in for Google Maps' ICircleDelegate binder interface.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CircleDelegate extends IInterface {
    void remove() throws RemoteException;
    boolean isEqualTo(CircleDelegate other) throws RemoteException;
    int getFillColor() throws RemoteException;
}
