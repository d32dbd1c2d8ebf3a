// Stand-in for Play services' TokenData: an OAuth token with its expiry, flags, scopes and extra data.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ParcelWriter;
import unnamed.TokenDataCreator;

public final class TokenData implements Parcelable {
    public static final Parcelable.Creator<TokenData> CREATOR = new TokenDataCreator();
    public final int version;
    public final String token, extra;
    public final Long expiration;
    public final boolean cached, snowballed;
    public final List<String> scopes;

    public TokenData(int version, String token, Long expiration, boolean cached, boolean snowballed, List<String> scopes, String extra) {
        this.version = version;
        this.token = token;
        this.expiration = expiration;
        this.cached = cached;
        this.snowballed = snowballed;
        this.scopes = scopes;
        this.extra = extra;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, version);
        ParcelWriter.writeString(p, 2, token);
        if (expiration != null) ParcelWriter.writeLong(p, 3, expiration);
        ParcelWriter.writeBoolean(p, 4, cached);
        ParcelWriter.writeBoolean(p, 5, snowballed);
        ParcelWriter.writeStringList(p, 6, scopes);
        ParcelWriter.writeString(p, 7, extra);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
