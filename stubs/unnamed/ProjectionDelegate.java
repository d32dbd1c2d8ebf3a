// Stand-in for Google Maps' projection delegate (IProjectionDelegate) as the code calls it.
package unnamed;

import android.os.RemoteException;

public interface ProjectionDelegate {
    VisibleRegionInfo getVisibleRegion() throws RemoteException;
}
