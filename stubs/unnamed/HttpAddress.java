// Stands in for OkHttp's Address: the server URL and how to reach it (a fixed proxy, or the proxy selector).
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;

public final class HttpAddress {
    public final RequestUrl url;
    public final Proxy proxy;
    public final ProxySelector proxySelector;

    public HttpAddress(RequestUrl url, Proxy proxy, ProxySelector proxySelector) {
        this.url = url;
        this.proxy = proxy;
        this.proxySelector = proxySelector;
    }
}
