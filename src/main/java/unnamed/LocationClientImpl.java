/*
 * Location service client that owns a listener manager built on its service provider.
 * removeListener drops one registration by key, clears it and notifies the service. disconnect
 * clears all listeners and callbacks while still connected, then disconnects.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public final class LocationClientImpl extends ServiceClientBase {
    public final LocationListenerManager listeners;

    public final void removeListener(ListenerHandle.Key key, LocationResultCallback locationResultCallback) {
        LocationListenerManager manager = listeners;
        manager.provider.client.checkConnected();
        // Removal and the service request both happen under the map lock, so another thread using
        // the map waits until the request is sent.
        synchronized (manager.callbacks) {
            ShowcaseCallbackHolder holder = (ShowcaseCallbackHolder) manager.callbacks.remove(key);
            if (holder != null){
                synchronized (holder) {
                    CallbackHolder registration = holder.callback;
                    registration.listener = null;
                    registration.key = null;
                }
                // This runs only when the key had a registration. The request carries the removed
                // holder and the caller's callback.
                manager.provider.getService().updateLocation(new LocationUpdateRequest(2, null, null, null, holder, locationResultCallback));
            }
        }
    }

    public LocationClientImpl(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener failedListener, ClientConfig config) {
        super(context, looper, connectionCallbacks, failedListener, config);
        this.listeners = new LocationListenerManager(serviceProvider);
    }

    @Override
    public final boolean canUseClient() {
        return true;
    }

    @Override
    public final void disconnect() {
        synchronized (this.listeners) {
            if (isConnected()) {
                try {
                    LocationListenerManager manager = this.listeners;
                    manager.removeAllListeners();
                    manager.removeAllCallbacks();
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            super.disconnect();
        }
    }
}
