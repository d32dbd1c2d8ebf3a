// Stand-in for Play services' service request parcel (code, request data, two binders), as its first-commit creator ResultParcelCreator2 reads it.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequestParcel> CREATOR = new ResultParcelCreator2();
    public final int code;
    public final RequestDataParcel requestData;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public ServiceRequestParcel(int code, RequestDataParcel requestData, IBinder firstBinder, IBinder secondBinder) {
        this.code = code;
        this.requestData = requestData;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, code);
        ParcelWriter.writeParcelable(p, 2, requestData, flags);
        ParcelWriter.writeBinder(p, 3, firstBinder);
        ParcelWriter.writeBinder(p, 4, secondBinder);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
