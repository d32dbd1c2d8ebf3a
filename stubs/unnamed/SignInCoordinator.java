// Stand-in for Play services' sign-in coordinator of an API connection: the sign-in client, its callback and the scopes asked for (no sign-in service runs here).
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInCoordinator {
    public static final SignInClientBuilder defaultClientBuilder = new SignInClientBuilder();
    public final ServiceClient client;
    public final SignInConnectionListener callback;
    public final Set<Scope> scopes;

    public SignInCoordinator(ServiceClient client, SignInConnectionListener callback, Set<Scope> scopes) {
        this.client = client;
        this.callback = callback;
        this.scopes = scopes;
    }
}
