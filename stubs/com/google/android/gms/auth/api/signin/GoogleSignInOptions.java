// Stand-in for Play services' GoogleSignInOptions: e scopes, f account, g id token requested, h server auth code requested,
// i force refresh-token code, j server client id, k hosted domain, l extensions, m log session id.
// n is the default sign-in; o email, p openid, q games and r games-lite are its scope constants.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.GoogleSignInOptionsCreator;
import unnamed.ParcelWriter;
import unnamed.SignInOptionsExtension;

public final class GoogleSignInOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new GoogleSignInOptionsCreator();
    public static final Scope o = new Scope(1, "email"), p = new Scope(1, "openid"),
            q = new Scope(1, "https://www.googleapis.com/auth/games"), r = new Scope(1, "https://www.googleapis.com/auth/games_lite");
    public static final GoogleSignInOptions n = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(p, new Scope(1, "profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> e;
    public final Account f;
    public final boolean g, h, i;
    public final String j, k, m;
    public final ArrayList<SignInOptionsExtension> l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuthCode,
                               boolean forceCode, String serverClientId, String hostedDomain,
                               HashMap<Integer, SignInOptionsExtension> extensions, String logSessionId) {
        this.version = version;
        this.e = scopes;
        this.f = account;
        this.g = idToken;
        this.h = serverAuthCode;
        this.i = forceCode;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions by type. */
    public static HashMap<Integer, SignInOptionsExtension> i0(ArrayList<SignInOptionsExtension> list) {
        HashMap<Integer, SignInOptionsExtension> map = new HashMap<>();
        if (list != null) for (SignInOptionsExtension x : list) map.put(x.type, x);
        return map;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeTypedList(out, 2, e);
        ParcelWriter.writeParcelable(out, 3, f, flags);
        ParcelWriter.writeBoolean(out, 4, g);
        ParcelWriter.writeBoolean(out, 5, h);
        ParcelWriter.writeBoolean(out, 6, i);
        ParcelWriter.writeString(out, 7, j);
        ParcelWriter.writeString(out, 8, k);
        ParcelWriter.writeTypedList(out, 9, l);
        ParcelWriter.writeString(out, 10, m);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
