/*
 * Client side of a binder interface. Each method writes its arguments in a fixed order into a
 * parcel from obtainParcel, sends it with transactAndRead under its own transaction code, and
 * reads back either an int or a Bundle decoded by ParcelHelper.readBundle. The reply parcel is
 * recycled before the method returns. Write order and codes must match what the remote side reads,
 * so the order of parameters in a signature does not always match the order on the wire.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxyBase implements BillingService {

    /** Прокси-клиент binder-интерфейса {@link RemoteService} */
    public RemoteServiceProxy(IBinder base) {
        super(base);
    }

    @Override
    public final Bundle transactThreeStringsBundleNull(String str1,
                                                 String str2,
                                                 String str3) throws RemoteException {
        // Four string slots are sent: the three arguments, then an explicit null in the fourth.
        Parcel arg = obtainParcel();
        arg.writeInt(3);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeString(str3);
        arg.writeString(null);
        Parcel res = transactAndRead(arg, 3);
        // The reply is decoded into a Bundle before the parcel is recycled, so nothing reads res
        // afterwards.
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactThreeStrings(String str1,
                                 String str2,
                                 String str3) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(3);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeString(str3);
        // Same layout as the previous method without the trailing null, sent under code 4.
        Parcel res = transactAndRead(arg, 4);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final int transactStringIntString(String str1,
                                       int int1,
                                       String str2) throws RemoteException {
        Parcel arg = obtainParcel();
        // The int is written before both strings even though it is the middle parameter.
        arg.writeInt(int1);
        arg.writeString(str1);
        arg.writeString(str2);
        Parcel res = transactAndRead(arg, 1);
        // The result is the first int in the reply.
        int arg1 = res.readInt();
        res.recycle();
        return arg1;
    }

    @Override
    public final int transactTwoStrings(String str1,
                                  String str2) throws RemoteException {
        Parcel arg = obtainParcel();
        // Two strings follow the leading int, and the reply is read as an int.
        arg.writeInt(3);
        arg.writeString(str1);
        arg.writeString(str2);
        Parcel res = transactAndRead(arg, 5);
        int arg1 = res.readInt();
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactStringsBundle(String str1,
                                        String str2,
                                        Bundle bundle) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(9);
        arg.writeString(str1);
        arg.writeString(str2);
        // A 1 precedes each Bundle, the usual binder marker for a non-null parcelable. bundle must
        // be non-null because writeToParcel is called on it directly.
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 12);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final int transactReturnInt(int anInt,
                                 String str1,
                                 String str2,
                                 Bundle bundle) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(anInt);
        arg.writeString(str1);
        arg.writeString(str2);
        // The caller's int comes first, then the strings and the marked Bundle; the remote returns
        // an int.
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 10);
        int arg1 = res.readInt();
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactCodeStringsBundle(int anInt,
                                            String str1,
                                            String str2,
                                            String str3,
                                            Bundle bundle) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(anInt);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeString(str3);
        // As in the first method, a null string fills the slot after the three strings, before the
        // marked Bundle.
        arg.writeString(null);
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 8);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactTwoBundles(String str1,
                                     String str2,
                                     Bundle bundle,
                                     Bundle bundle1) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(10);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        // Each of the two bundles gets its own marker, so the remote reads them in argument order.
        arg.writeInt(1);
        bundle1.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 901);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactCodeThreeStringsBundle(int anInt,
                                                 String str1,
                                                 String str2,
                                                 String str3,
                                                 Bundle bundle) throws RemoteException {
        Parcel arg = obtainParcel();
        arg.writeInt(anInt);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeString(str3);
        // Same as the code 8 call but without the null string slot, sent under code 11.
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 11);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }

    @Override
    public final Bundle transactWithBundle(String str1,
                                     String str2,
                                     Bundle bundle) throws RemoteException {
        Parcel arg = obtainParcel();
        // Like transactStringsBundle, but with a leading int of 3 instead of 9 and sent under code
        // 2.
        arg.writeInt(3);
        arg.writeString(str1);
        arg.writeString(str2);
        arg.writeInt(1);
        bundle.writeToParcel(arg, 0);
        Parcel res = transactAndRead(arg, 2);
        Bundle arg1 = ParcelHelper.readBundle(res, Bundle.CREATOR);
        res.recycle();
        return arg1;
    }
}
