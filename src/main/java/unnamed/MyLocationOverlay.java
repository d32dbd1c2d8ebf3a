package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

/**
 * The app's own my-location pointer: a marker at the last fix, turned by its bearing, drawn with
 * the icon of the location_icon_settings preference. visible is the map's my-location layer
 * (menu showmyloc); pointerEnabled is the preference my_location_pointer_type.
 */
public final class MyLocationOverlay {
    public final LayerFactory map;
    public final MapFragment fragment;
    public final SharedPreferences prefs;
    public boolean pointerEnabled;
    public boolean visible = true;
    /** asked for by navigation */
    public boolean enabled;
    /** the last fix is fresh (the icon's main variant) */
    public boolean active = true;
    public Location lastLocation;
    public Marker marker;
    public LocationIconPreference.IconSettings iconSettings;
    public Bitmap iconBitmap;
    public Bitmap iconBitmapSecondary;

    public MyLocationOverlay(LayerFactory map, MapFragment fragment) {
        this.map = map;
        this.fragment = fragment;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(fragment.l0());
        this.pointerEnabled = Boolean.parseBoolean(prefs.getString("my_location_pointer_type", "true"));
    }

    /** The pointer icon; secondary is the variant for a stale fix. */
    public Bitmap getIcon(boolean secondary) {
        if (iconSettings == null) iconSettings = LocationIconPreference.IconSettings.parse(prefs.getString("location_icon_settings", ""));
        if (secondary) {
            if (iconBitmapSecondary == null) iconBitmapSecondary = LocationIconFactory.createIconBitmap(fragment.l0(), iconSettings, false);
            return iconBitmapSecondary;
        }
        if (iconBitmap == null) iconBitmap = LocationIconFactory.createIconBitmap(fragment.l0(), iconSettings, true);
        return iconBitmap;
    }

    public void updateLocation(Location location) {
        if (location == null) return;
        lastLocation = location;
        active = true;
        redraw(location);
    }

    /** Moves (or makes) the pointer marker to the fix, when the pointer is on and shown. */
    public void redraw(Location location) {
        if (location == null || !pointerEnabled || !visible) return;
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker == null) {
            MarkerOptions options = new MarkerOptions().position(position);
            options.icon = MapsHelper.fromBitmap(getIcon(!active));
            options.anchorU = 0.5f;
            options.anchorV = 0.5f;
            options.rotation = location.getBearing();
            options.zIndex = 20;
            marker = map.addMarker(options);
        } else {
            marker.setPosition(position);
            marker.a.rotation = location.getBearing();
        }
    }

    public void toggleVisible() {
        visible = !visible;
        fragment.setMyLocationEnabled(visible);
        if (visible) {
            redraw(lastLocation);
        } else if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public void toggle() {
        toggleVisible();
    }
}
