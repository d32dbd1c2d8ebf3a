/*
 * Holds one API client in a public final field, set once by the constructor.
 */
package unnamed;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ApiClientHolder<O extends Api.ApiOptions> extends SuPlaceholder {

    @NotOnlyInitialized
    public final ApiClient<O> client;

    public ApiClientHolder(ApiClient<O> client) {
        this.client = client;
    }

}
