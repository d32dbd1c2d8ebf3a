// Stand-in for Play services' sign-in callbacks: the end of a sign-out or an access revoke (none by default).
package unnamed;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks {
    default void onSignOutComplete(Status status) {}
    default void onRevokeAccessComplete(Status status) {}
}
