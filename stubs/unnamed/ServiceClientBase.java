// Stand-in for Play services' GmsClient base of the location service client: what it was built with and the service
// its helpers reach through serviceProvider. No Play services run on this machine, so it never connects.
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceClientBase implements ServiceApi.Client {
    public final Context context;
    public final Looper looper;
    public final ApiClient.ConnectionCallbacks connectionCallbacks;
    public final ApiClient.ConnectionFailedListener failedListener;
    public final ClientConfig config;
    public final ServiceProvider serviceProvider = new ServiceProvider();
    /** The bound location service: none here. */
    public LocationServiceProxy service;

    public ServiceClientBase(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks,
                             ApiClient.ConnectionFailedListener failedListener, ClientConfig config) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.config = config;
    }

    public boolean canUseClient() { return false; }

    public boolean isConnected() { return service != null; }

    public void disconnect() { service = null; }

    public final void checkConnected() {
        if (!isConnected()) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }

    /** How the client's helpers reach its service. */
    public final class ServiceProvider {
        public final ServiceClientBase client = ServiceClientBase.this;

        public LocationServiceProxy getService() {
            client.checkConnected();
            return client.service;
        }
    }
}
