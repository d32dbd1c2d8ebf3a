// Stand-in for the Google Maps wrapper that hands location changes on to the map's my-location layer.
package unnamed;

import android.location.Location;
import android.os.RemoteException;

public final class LocationListenerProxy implements LocationSourceBase.ChangeListener {
    public interface Target { void onLocationChanged(Location location) throws RemoteException; }

    public final Target target;

    public LocationListenerProxy(Target target) { this.target = target; }
}
