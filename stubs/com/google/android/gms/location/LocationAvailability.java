// Stand-in for Play services' LocationAvailability: a location status below 1000 means fixes are available.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LocationAvailabilityCreator;
import unnamed.LocationInfo;
import unnamed.ParcelWriter;

public final class LocationAvailability implements Parcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new LocationAvailabilityCreator();
    public final int statusCode, cellStatus, wifiStatus;
    public final long elapsedRealtimeNs;
    public final LocationInfo[] infos;

    public LocationAvailability(int statusCode, int cellStatus, int wifiStatus, long elapsedRealtimeNs, LocationInfo[] infos) {
        this.statusCode = statusCode;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.infos = infos;
    }
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, cellStatus);
        ParcelWriter.writeInt(p, 2, wifiStatus);
        ParcelWriter.writeLong(p, 3, elapsedRealtimeNs);
        ParcelWriter.writeInt(p, 4, statusCode);
        ParcelWriter.writeTypedArray(p, 5, infos, flags);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
