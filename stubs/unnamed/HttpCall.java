// Stands in for OkHttp's RealCall: runs one request over java.net.HttpURLConnection and gives its Response; the setting susanin.http.base (e.g. http://127.0.0.1:8080) sends it to base/host/path?query on this machine instead, and a blank URL to the base itself.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpCall {
    public final HttpClient client;
    public final HttpRequest originalRequest;
    private boolean executed;

    public HttpCall(HttpClient client, HttpRequest originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }

    public static HttpCall newCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        return new HttpCall(client, request);
    }

    public static HttpCall create(HttpClient client, HttpRequest request, boolean forWebSocket) {
        return newCall(client, request, forWebSocket);
    }

    public Response execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        URL url = originalRequest.url;
        String base = System.getProperty("susanin.http.base");
        if (base != null && !url.toString().equals(base)) {
            url = new URL(base + "/" + url.getHost() + url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(client.connectTimeoutMillis);
        connection.setReadTimeout(client.readTimeoutMillis);
        connection.setRequestMethod(originalRequest.method);
        int code = connection.getResponseCode();
        InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (stream == null) {
            stream = new ByteArrayInputStream(new byte[0]);
        }
        return new Response(code, new CacheRecord(stream, connection.getContentLengthLong()));
    }
}
