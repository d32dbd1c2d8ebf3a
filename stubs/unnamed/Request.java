// Stand-in for a request built by the client: its origin, action, arguments and kind.
package unnamed;

public final class Request {
    public final RequestSource source;
    public String action;
    public RequestArguments arguments = new RequestArguments();
    public RequestType requestType = RequestType.DEFAULT;

    public Request(RequestSource source) {
        this.source = source;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
