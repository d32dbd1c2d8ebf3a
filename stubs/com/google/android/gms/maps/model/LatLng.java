// Stand-in for Google Maps' LatLng: an immutable point in degrees.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        public LatLng createFromParcel(Parcel p) { return new LatLng(p.readDouble(), p.readDouble()); }
        public LatLng[] newArray(int n) { return new LatLng[n]; }
    };
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        double lng = -180.0 <= longitude && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = lng;
    }

    @Override public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }
    @Override public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }
    @Override public String toString() { return "lat/lng: (" + latitude + "," + longitude + ")"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeDouble(latitude); p.writeDouble(longitude); }
}
