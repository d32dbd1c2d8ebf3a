// Stand-in for Play services' sign-in intent maker: an intent for the Play services sign-in screen, which is not on this machine,
// so the sign-in it asks for never completes.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInIntents {
    public static final class Logger {
        public void log(String message) { Log.d("GoogleSignInCommon", message); }
    }

    public static final Logger logger = new Logger();

    public static Intent create(Context context, GoogleSignInOptions options) {
        logger.log("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClassName(context.getPackageName(), "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        Bundle config = new Bundle();
        config.putParcelable("config", new SignInConfiguration(context.getPackageName(), options));
        intent.putExtra("config", config);
        return intent;
    }
}
