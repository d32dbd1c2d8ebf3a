/*
 * Binder stub that serves two transaction codes by casting itself to CertDataImpl. Code 1 replies
 * with the bytes wrapper as a strong interface, and code 2 replies with the cached hash code.
 */
package unnamed;

import android.os.Parcel;

public abstract class CertDataStub extends BinderStub implements RemoteService {

    public static final int VERSION = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any code other than 1 or 2 returns false and writes no reply. The handled codes write
        // the no-exception header before their payload.
        if (i == 1) {
            WrappedValue wrapper = ((CertDataImpl) this).getBytesWrapper();
            parcel2.writeNoException();
            ParcelHelper.writeStrongInterface(parcel2, wrapper);
        } else if (i != 2) {
            return false;
        } else {
            int hash = ((CertDataImpl) this).cachedHashCode;
            parcel2.writeNoException();
            parcel2.writeInt(hash);
        }
        return true;
    }

}
