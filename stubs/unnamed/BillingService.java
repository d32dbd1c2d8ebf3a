// Stand-in for Play Billing's IInAppBillingService binder interface, as RemoteServiceProxy calls it.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {
    Bundle transactThreeStringsBundleNull(String str1, String str2, String str3) throws RemoteException;

    Bundle transactThreeStrings(String str1, String str2, String str3) throws RemoteException;

    int transactStringIntString(String str1, int int1, String str2) throws RemoteException;

    int transactTwoStrings(String str1, String str2) throws RemoteException;

    Bundle transactStringsBundle(String str1, String str2, Bundle bundle) throws RemoteException;

    int transactReturnInt(int anInt, String str1, String str2, Bundle bundle) throws RemoteException;

    Bundle transactCodeStringsBundle(int anInt, String str1, String str2, String str3, Bundle bundle) throws RemoteException;

    Bundle transactTwoBundles(String str1, String str2, Bundle bundle, Bundle bundle1) throws RemoteException;

    Bundle transactCodeThreeStringsBundle(int anInt, String str1, String str2, String str3, Bundle bundle) throws RemoteException;

    Bundle transactWithBundle(String str1, String str2, Bundle bundle) throws RemoteException;
}
