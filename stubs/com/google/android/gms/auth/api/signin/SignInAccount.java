// Stand-in for Play services' SignInAccount: a signed-in account with two strings beside it.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;
import unnamed.SignInAccountCreator;

public final class SignInAccount implements Parcelable {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new SignInAccountCreator();
    public final String first, second;
    public final GoogleSignInAccount account;

    public SignInAccount(String first, GoogleSignInAccount account, String second) {
        this.first = first;
        this.account = account;
        this.second = second;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeString(p, 4, first);
        ParcelWriter.writeParcelable(p, 7, account, flags);
        ParcelWriter.writeString(p, 8, second);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
