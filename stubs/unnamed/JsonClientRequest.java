// Stand-in for google-api-client's AbstractGoogleJsonClientRequest: a request that its client answers on this machine.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class JsonClientRequest<T> {
    protected final JsonApiClient client;
    public final String method;
    public final String uriTemplate;
    public final Object content;
    public final Class<T> responseClass;
    public final Map<String, Object> parameters = new HashMap<>();

    public JsonClientRequest(JsonApiClient client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        this.client = client;
        this.method = method;
        this.uriTemplate = uriTemplate;
        this.content = content;
        this.responseClass = responseClass;
    }

    public JsonApiClient getClient() {
        return client;
    }

    public JsonApiClient getJsonClient() {
        return client;
    }

    public void put(Object value, String name) {
        parameters.put(name, value);
    }

    public JsonClientRequest set(Object value, String name) {
        parameters.put(name, value);
        return this;
    }

    public abstract T execute() throws IOException;

    /** The obfuscated name of execute. */
    public final T e() throws IOException {
        return execute();
    }
}
