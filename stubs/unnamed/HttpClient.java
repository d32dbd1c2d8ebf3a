// Stands in for OkHttp's OkHttpClient: the client that calls are made from (OkHttp's default 10 s timeouts).
package unnamed;

public class HttpClient {
    public final int connectTimeoutMillis = 10_000;
    public final int readTimeoutMillis = 10_000;
}
