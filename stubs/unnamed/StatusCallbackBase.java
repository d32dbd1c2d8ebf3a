// Stand-in for Play services' IStatusCallback stub: the status a service call ends with (onResult and onStatus are its two names);
// a call with code 1 carries it in.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackBase extends BinderStub {
    public StatusCallbackBase() { super("com.google.android.gms.common.api.internal.IStatusCallback"); }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) return false;
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        onResult(status);
        onStatus(status);
        return true;
    }

    public void onResult(Status status) {}
    public void onStatus(Status status) {}
}
