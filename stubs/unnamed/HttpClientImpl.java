// Stands in for OkHttp's OkHttpClient under the name the tile cache uses.
package unnamed;

public class HttpClientImpl extends HttpClient {
}
