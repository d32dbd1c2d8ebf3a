// Stand-in for Play services' GoogleSignInAccount: g email, h display name, i photo. Only a test's own call signs one in here.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel p) { return new GoogleSignInAccount(p.readString(), p.readString(), p.readParcelable(Uri.class.getClassLoader())); }
        public GoogleSignInAccount[] newArray(int n) { return new GoogleSignInAccount[n]; }
    };
    public final String g, h;
    public final Uri i;

    public GoogleSignInAccount(String email, String displayName, Uri photo) {
        this.g = email;
        this.h = displayName;
        this.i = photo;
    }

    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeString(g); p.writeString(h); p.writeParcelable(i, flags); }
}
