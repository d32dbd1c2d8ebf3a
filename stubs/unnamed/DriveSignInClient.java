// Another name of the Play services GoogleSignInClient stand-in, as the Drive sign-out uses it.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class DriveSignInClient extends GoogleSignInClient {
    public DriveSignInClient(Context context, GoogleSignInOptions options) { super(context, options); }
}
