// Stand-in for the Wearable ConnectionConfiguration parcel: a watch connection's name and address (none exist here).
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionConfiguration implements Parcelable {
    public final String name;
    public final String address;

    public ConnectionConfiguration(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        @Override
        public ConnectionConfiguration createFromParcel(Parcel parcel) {
            return new ConnectionConfiguration(parcel.readString(), parcel.readString());
        }

        @Override
        public ConnectionConfiguration[] newArray(int size) {
            return new ConnectionConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(address);
    }
}
