// Stand-in for Google Maps' LatLngBounds: a latitude/longitude box that may cross the antimeridian.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel p) { return new LatLngBounds(LatLng.CREATOR.createFromParcel(p), LatLng.CREATOR.createFromParcel(p)); }
        public LatLngBounds[] newArray(int n) { return new LatLngBounds[n]; }
    };
    public final LatLng southwest, northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude)
            throw new IllegalArgumentException("southern latitude exceeds northern latitude (" + southwest.latitude + " > " + northeast.latitude + ")");
        this.southwest = southwest;
        this.northeast = northeast;
    }

    static double eastDistance(double from, double to) { return ((to - from) % 360.0 + 360.0) % 360.0; }

    boolean containsLng(double lng) {
        double w = southwest.longitude, east = northeast.longitude;
        return w <= east ? w <= lng && lng <= east : w <= lng || lng <= east;
    }

    public boolean contains(LatLng p) {
        return southwest.latitude <= p.latitude && p.latitude <= northeast.latitude && containsLng(p.longitude);
    }

    /** The obfuscated name of {@link #contains}. */
    public boolean h0(LatLng p) { return contains(p); }

    public LatLngBounds including(LatLng p) {
        double s = Math.min(southwest.latitude, p.latitude), n = Math.max(northeast.latitude, p.latitude);
        double w = southwest.longitude, east = northeast.longitude;
        if (!containsLng(p.longitude)) {
            if (eastDistance(p.longitude, w) < eastDistance(east, p.longitude)) w = p.longitude; else east = p.longitude;
        }
        return new LatLngBounds(new LatLng(s, w), new LatLng(n, east));
    }

    public LatLng getCenter() {
        double w = southwest.longitude, east = northeast.longitude;
        double lng = w <= east ? (w + east) / 2 : (w + east + 360) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, lng);
    }

    @Override public boolean equals(Object o) {
        return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest) && northeast.equals(((LatLngBounds) o).northeast);
    }
    @Override public int hashCode() { return southwest.hashCode() * 31 + northeast.hashCode(); }
    @Override public String toString() { return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { southwest.writeToParcel(p, flags); northeast.writeToParcel(p, flags); }

    public static final class Builder {
        double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY, west = Double.NaN, east = Double.NaN;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            double lng = p.longitude;
            if (Double.isNaN(west)) {
                west = east = lng;
            } else if (!(west <= east ? west <= lng && lng <= east : west <= lng || lng <= east)) {
                if (eastDistance(lng, west) < eastDistance(east, lng)) west = lng; else east = lng;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
