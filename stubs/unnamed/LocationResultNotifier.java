// Stand-in for the Play services notifier that hands a LocationResult to a LocationCallback.
package unnamed;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements CallbackHolder.Notifier<LocationCallbackBase> {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult result) { this.result = result; }

    public void notifyListener(LocationCallbackBase callback) { callback.onLocationResult(result); }
}
