// Stand-in for one client connection of Play services' GoogleApiManager: a failure is recorded and the client disconnected.
package unnamed;

public final class ApiConnection {
    public final ApiManager manager;
    public final Api.Client client;
    public ConnectionResult lastFailure;

    public ApiConnection(ApiManager manager, Api.Client client) {
        this.manager = manager;
        this.client = client;
    }

    public void handleConnectionFailure(ConnectionResult result, Exception cause) {
        lastFailure = result;
        client.disconnect("connection failed: " + result.statusCode);
    }
}
