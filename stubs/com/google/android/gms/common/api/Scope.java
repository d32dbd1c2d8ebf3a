// Stand-in for Play services' Scope: an OAuth scope name.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelUtil;
import unnamed.ParcelWriter;

public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        public Scope createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p), version = 0;
            String name = null;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                if ((char) h == 1) version = ParcelUtil.readInt(p, h);
                else if ((char) h == 2) name = ParcelUtil.readString(p, h);
                else ParcelUtil.skipField(p, h);
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new Scope(version, name);
        }
        public Scope[] newArray(int n) { return new Scope[n]; }
    };
    public final int version;
    public final String name;

    public Scope(int version, String name) {
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("scopeUri must not be null or empty");
        this.version = version;
        this.name = name;
    }

    @Override public boolean equals(Object o) { return o instanceof Scope && name.equals(((Scope) o).name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, version);
        ParcelWriter.writeString(p, 2, name);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
