// Stands in for OkHttp's RealCall as the dispatcher names it; AsyncCall is a call to a host, queued to run on the dispatcher's executor.
package unnamed;

public class RealCall extends HttpCall {
    public RealCall(HttpClient client, HttpRequest originalRequest) {
        super(client, originalRequest);
    }

    public abstract static class AsyncCall implements Runnable {
        public abstract String host();
    }
}
