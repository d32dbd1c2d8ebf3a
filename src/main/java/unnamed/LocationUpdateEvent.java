package unnamed;

import android.location.Location;

/** A GPS fix under 100 m, sent while the pointer asks for fixes (PointsToggleEvent). */
public final class LocationUpdateEvent {
    public final Location location;

    public LocationUpdateEvent(Location location) {
        this.location = location;
    }
}
