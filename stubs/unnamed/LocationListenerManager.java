// Stand-in for the fused location client's listener bookkeeping: the listeners and callbacks registered with the
// service, by key, and the provider of that service.
package unnamed;

import java.util.HashMap;

public final class LocationListenerManager {
    public final ServiceClientBase.ServiceProvider provider;
    public final HashMap<ListenerHandle.Key<?>, Object> listeners = new HashMap<>();
    public final HashMap<ListenerHandle.Key<?>, Object> callbacks = new HashMap<>();

    public LocationListenerManager(ServiceClientBase.ServiceProvider provider) {
        this.provider = provider;
    }

    public void removeAllListeners() {
        synchronized (listeners) { listeners.clear(); }
    }

    public void removeAllCallbacks() {
        synchronized (callbacks) { callbacks.clear(); }
    }
}
