// Stands in for OkHttp's HttpUrl: a parsed http or https URL.
package unnamed;

import java.net.URI;

public final class RequestUrl {
    private final URI uri;

    public RequestUrl(String url) {
        this.uri = URI.create(url);
    }

    public URI uri() {
        return uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
