// Stand-in for Play services' IAccountAccessor binder interface.
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    final class Stub {
        public static final int transactionId = 0;
    }
}
