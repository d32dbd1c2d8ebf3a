// Stand-in for Play services' SignInConfiguration: the consumer package and its sign-in options.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.ParcelWriter;
import unnamed.SignInConfigurationCreator;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();
    public final String consumerPackage;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackage, GoogleSignInOptions options) {
        this.consumerPackage = consumerPackage;
        this.options = options;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeString(p, 2, consumerPackage);
        ParcelWriter.writeParcelable(p, 5, options, flags);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
