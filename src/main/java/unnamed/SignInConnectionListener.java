/*
 * Relays sign-in failures for one API client to its owning ApiManager. A failure is reposted to
 * the owner's handler. When it is handled there, the client's connection is looked up by key,
 * disconnected with a reason, and then given the failure result.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnectionListener implements BaseClient.ConnectionListener, SignInCallbacks {
    public final Api.Client client;
    public final ApiKey<?> apiKey;
    public AccountAccessor listener = null;
    public Set<Scope> requestedScopes = null;
    public boolean signedIn = false;
    public final ApiManager owner;

    public SignInConnectionListener(ApiManager owner, Api.Client client, ApiKey key) {
        this.owner = owner;
        this.client = client;
        this.apiKey = key;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Handling is deferred to the owner's handler rather than run on the calling thread.
        this.owner.handler.post(new SignInFailureTask(this, connectionResult));
    }

    /**
     * Does nothing when no connection is registered under this key; it must run on the manager's
     * handler thread.
     */
    public final void handleSignInFailure(ConnectionResult result) {
        ApiConnection connection = (ApiConnection) this.owner.clients.get(this.apiKey);
        if (connection != null) {
            Preconditions.checkHandlerThread(connection.manager.handler);
            Api.Client failedClient = connection.client;
            String simpleName = failedClient.getClass().getName();
            String valueOf = String.valueOf(result);
            // The 25 reserves room for the fixed text "onSignInFailed for " (19 chars) plus " with
            // " (6 chars).
            StringBuilder sb = new StringBuilder(simpleName.length() + 25 + valueOf.length());
            sb.append("onSignInFailed for ");
            sb.append(simpleName);
            sb.append(" with ");
            sb.append(valueOf);
            failedClient.disconnect(sb.toString());
            connection.handleConnectionFailure(result, null);
        }
    }
}
