// Stand-in for Play services' sign-in storage: the signed-in account, none unless a test's own call signs one in.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountStore {
    static AccountStore instance;
    public GoogleSignInAccount signInAccount;

    public static synchronized AccountStore forContext(Context context) {
        if (instance == null) instance = new AccountStore();
        return instance;
    }
}
