// Stand-in for Play services' GoogleSignInClient: a_3 its context, d its options, g() the sign-in implementation (4 the Play services one),
// signOut() forgets the stored account.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleSignInClient {
    public final Context a_3;
    public final GoogleSignInOptions d;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.a_3 = context;
        this.d = options;
    }

    public final int g() { return 4; }

    /** Signs the stored account out; done at once, nothing leaves this machine. */
    public final TaskResult<Void> signOut() {
        AccountStore store = AccountStore.forContext(a_3);
        synchronized (store) { store.signInAccount = null; }
        return TaskResult.success(null);
    }
}
