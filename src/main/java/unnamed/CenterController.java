package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Follow mode: the camera keeps the last fix in the centre, turned to the heading unless north stays up. */
public final class CenterController {
    public final LayerFactory map;
    public final boolean northUp;
    public boolean active;
    public Location lastLocation;
    /** Cleared when the camera's move to the first fix (the start animation) ends or is cancelled. */
    public boolean isAnimating;

    public CenterController(LayerFactory map, boolean northUp) {
        this.map = map;
        this.northUp = northUp;
    }

    public CameraUpdateCommand cameraUpdateFor(Location location) {
        CameraPosition camera = map.getCameraPosition();
        float bearing = northUp || !location.hasBearing() ? camera.bearing : location.getBearing();
        return MapsHelper.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, bearing));
    }

    public void updateLocation(Location location) {
        if (location == null) return;
        lastLocation = location;
        if (active) map.animateCamera(cameraUpdateFor(location));
    }

    /** The start animation is over: the camera goes on to the latest fix, if follow mode is still on. */
    static void onStartAnimationDone(CenterController controller) {
        controller.updateLocation(controller.lastLocation);
    }

    /** Leaves follow mode; resetBearing turns north up again (animated or not). */
    public void stop(boolean resetBearing, boolean animate) {
        active = false;
        if (resetBearing) {
            CameraPosition camera = map.getCameraPosition();
            CameraUpdateCommand update = MapsHelper.newCameraPosition(new CameraPosition(camera.target, camera.zoom, camera.tilt, 0));
            if (animate) map.animateCamera(update);
            else map.moveCamera(update);
        }
    }
}
