/*
 * Client builder that creates a ServiceClient from the context, looper, connection settings,
 * options and both connection callbacks, passing each through unchanged with no checks or
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ServiceApi.ClientBuilder<ServiceClient, ServiceOptions> {
    @Override // unnamed.ServiceApi.ClientBuilder
    public final ServiceClient buildClient(Context context, Looper looper, ConnectionSettings settings, ServiceOptions options, ConnectionCallback callback, ConnectionFailureListener failureListener) {
        return new ServiceClient(context, looper, settings, options, callback, failureListener);
    }
}
