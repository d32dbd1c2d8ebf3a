// Stand-in for Play services' Status: e is the status code (0 success); i success, j interrupted, l timeout, m internal error.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConnectionResult;
import unnamed.ParcelWriter;
import unnamed.StatusCreator;
import unnamed.StatusProvider;

public final class Status implements Parcelable, StatusProvider {
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    public static final Status i = new Status(0, null), j = new Status(14, null), l = new Status(15, null), m = new Status(8, null);
    public final int version, e;
    public final String message;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int version, int statusCode, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.version = version;
        this.e = statusCode;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode, String message) { this(1, statusCode, message, null, null); }

    /** isSuccess */
    public boolean h0() { return e <= 0; }

    public Status getStatus() { return this; }

    @Override public boolean equals(Object o) {
        return o instanceof Status && ((Status) o).e == e && java.util.Objects.equals(((Status) o).message, message);
    }
    @Override public int hashCode() { return e * 31 + (message == null ? 0 : message.hashCode()); }
    @Override public String toString() { return "Status{statusCode=" + e + ", message=" + message + "}"; }
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, e);
        ParcelWriter.writeString(p, 2, message);
        ParcelWriter.writeParcelable(p, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(p, 4, connectionResult, flags);
        ParcelWriter.writeInt(p, 1000, version);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
