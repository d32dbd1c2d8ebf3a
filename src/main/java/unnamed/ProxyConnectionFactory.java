/*
 * Opens an HttpURLConnection for a URL, through the stored proxy when it is non-null and with
 * default routing otherwise; a URL whose connection is not HTTP fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public final class ProxyConnectionFactory implements ConnectionFactory {
    public final Proxy proxy;

    public ProxyConnectionFactory(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        Proxy proxy = this.proxy;
        return (HttpURLConnection) (proxy == null
                ? url.openConnection()
                : url.openConnection(proxy)
        );
    }
}
