// Stand-in for the measurement service binder interface: conditional properties.
package unnamed;

import android.os.RemoteException;


import java.util.List;

public interface MeasurementServiceApi {
    List<?> getConditionalProperties(String name, String appId, ConsentState state) throws RemoteException;

    List<?> getConditionalPropertiesFor(String origin, String name, String appId) throws RemoteException;
}
