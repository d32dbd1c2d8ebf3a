package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder for its options; buildClient() always throws instead of returning a client.
 */
public final class x61 extends ClientApi.Builder<ClientApi.Client, ClientApi.Options> {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientConfig settings, ClientApi.Options options, StateListener connectionCallbacks, ResultListener failureListener) {
        ClientApi.Options apiOptions = options;
        throw null;
    }
}
