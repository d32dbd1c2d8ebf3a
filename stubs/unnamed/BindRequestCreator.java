// Stand-in for the Play services parcel creator of a certificates query (BindRequest, fields 1 to 5).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BindRequestCreator implements Parcelable.Creator<BindRequest> {
    public BindRequest createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        String account = null;
        boolean enabled = false, persist = false, silent = false;
        IBinder context = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: account = ParcelUtil.readString(p, h); break;
                case 2: enabled = ParcelUtil.readBoolean(p, h); break;
                case 3: persist = ParcelUtil.readBoolean(p, h); break;
                case 4: context = ParcelUtil.readIBinder(p, h); break;
                case 5: silent = ParcelUtil.readBoolean(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new BindRequest(account, enabled, persist, context, silent);
    }

    public BindRequest[] newArray(int size) { return new BindRequest[size]; }
}
