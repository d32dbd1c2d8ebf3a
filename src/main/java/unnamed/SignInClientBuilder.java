/*
 * Builds a SignInServiceClient for the client API; options must be SignInParams or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class SignInClientBuilder extends ClientApi.Builder<SignInServiceClient, SignInParams> {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientConfig config, ClientApi.Options options, StateListener connectionCallbacks, ResultListener onConnectionFailedListener) {
        return new SignInServiceClient(context, looper, config, (SignInParams) options, connectionCallbacks, onConnectionFailedListener);
    }
}
