// Stand-in for Play services' resolve-account response: its outcome and the account accessor's binder.
package unnamed;

import android.os.IBinder;

public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    public final IBinder accountAccessorBinder;

    public ResolveAccountResponse(ConnectionResult connectionResult, IBinder accountAccessorBinder) {
        this.connectionResult = connectionResult;
        this.accountAccessorBinder = accountAccessorBinder;
    }
}
