// Stand-in for Google Maps' CameraPosition (b/e/f/g are the obfuscated names of target/zoom/tilt/bearing).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target, b;
    public final float zoom, tilt, bearing, e, f, g;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = this.b = target;
        this.zoom = this.e = zoom;
        this.tilt = this.f = tilt;
        this.bearing = this.g = bearing;
    }

    @Override public String toString() { return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}"; }
}
