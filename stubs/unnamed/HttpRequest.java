// Stands in for OkHttp's Request: the method and URL of one HTTP request, made with HttpRequest.Builder.
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final String method;

    HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
    }

    public static final class Builder {
        URL url;
        String method = "GET";

        public Builder url(String url) {
            try {
                // a blank URL is the base itself when susanin.http.base is set (see HttpCall), else refused
                String base = System.getProperty("susanin.http.base");
                this.url = new URL(url.isEmpty() && base != null ? base : url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("unexpected url: " + url, e);
            }
            return this;
        }

        public Builder get() {
            method = "GET";
            return this;
        }

        public HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRequest(this);
        }
    }
}
