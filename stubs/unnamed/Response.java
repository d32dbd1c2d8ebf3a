// Stands in for OkHttp's Response: the status code of a finished call and its body.
package unnamed;

public final class Response {
    public final int code;
    public final CacheRecord body;

    public Response(int code, CacheRecord body) {
        this.code = code;
        this.body = body;
    }
}
