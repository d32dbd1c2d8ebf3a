// Stand-in for Play services' sign-in client (SignInClientImpl): what it was built with. No sign-in service runs here.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class SignInServiceClient implements ClientApi.Client {
    public final Context context;
    public final Looper looper;
    public final ClientConfig config;
    public final SignInParams params;
    public final StateListener connectionCallbacks;
    public final ResultListener failureListener;

    public SignInServiceClient(Context context, Looper looper, ClientConfig config, SignInParams params,
                               StateListener connectionCallbacks, ResultListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.config = config;
        this.params = params;
        this.connectionCallbacks = connectionCallbacks;
        this.failureListener = failureListener;
    }
}
