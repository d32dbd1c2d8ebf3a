/*
 * Fixes which proxies a connection to an address may try, and records routes that failed. The
 * proxy list is built once in the constructor; connectFailed reports a failure to the address's
 * proxy selector and adds the route to the route database.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ProxyRouteSelector {
    public final HttpAddress config;
    public final ConnectionEventListener listener;
    public final RouteDatabase routeDatabase;

    public List<Proxy> proxies = Collections.emptyList();

    public int nextProxyIndex;
    public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();

    public final ArrayList failedRoutes = new ArrayList();

    public ProxyRouteSelector(HttpAddress address, RouteDatabase routeDatabase, HttpCall call, ConnectionEventListener eventListener) {
        this.config = address;
        this.routeDatabase = routeDatabase;
        this.listener = eventListener;
        RequestUrl url = address.url;
        Proxy proxy = address.proxy;
        // An explicit proxy on the address wins. Otherwise the selector is asked about the URL's
        // URI, and a null or empty answer falls back to a single NO_PROXY entry, so the list is
        // never empty.
        if (proxy == null) {
            List<Proxy> arrayList = null;
            List<Proxy> select = address.proxySelector.select(url.uri());
            if (select != null && !select.isEmpty()) {
                arrayList = Collections.unmodifiableList(new ArrayList<Proxy>(select));
            }
            if (arrayList == null) {
                arrayList = CollectionUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            }
            this.proxies = arrayList;
        } else {
            this.proxies = Collections.singletonList(proxy);
        }
        nextProxyIndex = 0;
    }

    public final void connectFailed(Subscription subscription, IOException iOException) {
        // Direct routes are not reported to the selector; proxied routes are reported only when a
        // selector is present.
        if (subscription.proxy.type() != Proxy.Type.DIRECT && config.proxySelector != null) {
            HttpAddress address = this.config;
            address.proxySelector.connectFailed(address.url.uri(), subscription.proxy.address(), iOException);
        }
        final RouteDatabase routeDatabase = this.routeDatabase;
        // The add runs under the database object's own lock; a route already in the set is not
        // stored twice.
        synchronized (routeDatabase) {
            ((Set<Subscription>) routeDatabase.store).add(subscription);
        }
    }

    /**
     * A batch of routes plus the cursor nextIndex, which starts at the first route.
     */
    public static final class RouteSelection {
        public final List<Subscription> routes;
        public int nextIndex = 0;

        public RouteSelection(ArrayList arrayList) {

            this.routes = arrayList;
        }
    }
}
