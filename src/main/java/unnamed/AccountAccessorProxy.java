/*
 * Binder client proxy that fetches an Account from a remote service: it obtains a request parcel,
 * sends transaction code 2 on it, reads a typed Account from the reply and recycles the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy extends RemoteProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transact(data, 2);
        Account account = ParcelReader.readTyped(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
