// Stand-in for datatransport's CCT LogResponse: how long to wait before the next request.
package unnamed;

public abstract class LogResponseBase {
    public abstract long getNextRequestWaitMillis();
}
