// Stand-in for Play services' LocationResult: the fixes of one delivery, oldest first (b).
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LocationResult implements Parcelable {
    public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
        public LocationResult createFromParcel(Parcel p) { return new LocationResult(p.createTypedArrayList(Location.CREATOR)); }
        public LocationResult[] newArray(int n) { return new LocationResult[n]; }
    };
    public final List<Location> b;

    public LocationResult(List<Location> locations) { this.b = locations; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeTypedList(b); }
}
