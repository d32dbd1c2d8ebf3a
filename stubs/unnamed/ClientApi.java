// Stand-in for Play services' Api.AbstractClientBuilder as the sign-in client builder extends it, with its client and options types.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientApi {
    public interface Client {}

    public interface Options {}

    public abstract static class Builder<C extends Client, O extends Options> {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig config, Options options,
                                           StateListener connectionCallbacks, ResultListener onConnectionFailedListener);
    }
}
