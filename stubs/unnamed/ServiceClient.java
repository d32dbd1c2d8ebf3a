// Stand-in for a Play services service client: what it was built with. Nothing connects on this machine.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ServiceClient implements ServiceApi.Client, RemoteClient {
    public final Context context;
    public final Looper looper;
    public final ConnectionSettings settings;
    public final ServiceOptions options;
    public final ConnectionCallback callback;
    public final ConnectionFailureListener failureListener;

    public ServiceClient(Context context, Looper looper, ConnectionSettings settings, ServiceOptions options,
                         ConnectionCallback callback, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.options = options;
        this.callback = callback;
        this.failureListener = failureListener;
    }

    /** Nothing is connected on this machine, so there is nothing to close. */
    public void disconnect() {
    }

    /** The bound service: none on this machine. */
    public android.os.IInterface getService() { throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called."); }
}
