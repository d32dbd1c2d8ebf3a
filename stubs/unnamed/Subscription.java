// Stands in for OkHttp's Route: an address reached through one proxy.
package unnamed;

import java.net.Proxy;

public final class Subscription {
    public final HttpAddress address;
    public final Proxy proxy;

    public Subscription(HttpAddress address, Proxy proxy) {
        this.address = address;
        this.proxy = proxy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Subscription && ((Subscription) o).address == address && ((Subscription) o).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(address) + proxy.hashCode();
    }
}
