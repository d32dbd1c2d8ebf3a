// Stand-in for the measurement service binder interface: user properties too.
package unnamed;

import android.os.RemoteException;


import java.util.List;

public interface MeasurementClient extends EventService {
    List<?> getUserProperties(String name, String origin, boolean includeInternal, ConsentState state) throws RemoteException;
}
