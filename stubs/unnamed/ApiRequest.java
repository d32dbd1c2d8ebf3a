// Stand-in for the state of one client in Play services' GoogleApiManager: the client and its listener registrations.
package unnamed;

import java.util.HashMap;

public final class ApiRequest<O> {
    public final ApiDefinition.Client client;
    public final HashMap<ListenerHandle.Key<?>, Registration> registrations = new HashMap<>();

    public ApiRequest(ApiDefinition.Client client) { this.client = client; }
}
