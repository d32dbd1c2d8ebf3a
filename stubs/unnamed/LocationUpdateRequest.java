// Stand-in for the fused location update sent to the location service: the operation (1 add, 2 remove), the request
// and the listener binders it concerns (those that are binders are written).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest extends AbstractSafeParcelable {
    public final int operation;
    public final Parcelable request;
    public final Object listener, pendingIntent, callback, resultCallback;

    public LocationUpdateRequest(int operation, Parcelable request, Object listener, Object pendingIntent, Object callback,
                                 Object resultCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        parcel.writeParcelable(request, flags);
        for (Object binder : new Object[]{listener, callback, resultCallback}) {
            parcel.writeStrongBinder(binder instanceof IBinder ? (IBinder) binder : null);
        }
    }
}
