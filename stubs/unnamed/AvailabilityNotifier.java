// Stand-in for the Play services notifier that hands a LocationAvailability to a LocationCallback.
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class AvailabilityNotifier implements CallbackHolder.Notifier<LocationCallbackBase> {
    public final LocationAvailability availability;

    public AvailabilityNotifier(LocationAvailability availability) { this.availability = availability; }

    public void notifyListener(LocationCallbackBase callback) { callback.onLocationAvailability(availability); }
}
