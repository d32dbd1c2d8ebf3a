// Stand-in for Play services' Api internals as the service client factory extends them: the client and its builder.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceApi {
    public static final ApiInfo<ApiOptions> API = new ApiInfo<>("ServiceApi.API");

    public interface Client {}

    public static final class Options {
        public static final class NoOptions implements Api.ApiOptions {}

        public static final NoOptions NO_OPTIONS = new NoOptions();
    }

    public abstract static class ClientBuilder<C, O> {
        public abstract C buildClient(Context context, Looper looper, ConnectionSettings settings, O options,
                                      ConnectionCallback callback, ConnectionFailureListener failureListener);
    }
}
