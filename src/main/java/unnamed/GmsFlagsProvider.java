/*
 * One class with three unrelated roles, chosen by which constructor filled the untyped sink field.
 * The Context constructor opens the "google_ads_flags" preferences of the Google Play services
 * package. onResult treats sink as a ResultCallbackTarget and maps a Status to success or failure.
 * accept treats sink as a ServiceRequest and sends it as a one-way Binder call. A method whose
 * expected sink type differs from the one the constructor stored fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GmsFlagsProvider implements PendingResultCallback, RemoteCall {

    public Object sink;

    public GmsFlagsProvider(Context context) {
        try {
            AtomicBoolean atomicBoolean = PlayServicesState.initialized;
            Context gmsContext = null;
            try {
                // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. If the package
                // is missing, gmsContext stays null and sink becomes null rather than an exception
                // being thrown.
                gmsContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            this.sink = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable th) {
            // Any other failure is logged and leaves sink null, so construction never throws.
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th);
            this.sink = null;
        }
    }

    @Override
    public final void onResult(Object obj) {
        Status status = (Status) obj;
        int i = status.e;
        // Status codes 0 and 4001 both count as success; any other code is passed on wrapped in
        // FailedResult.
        if (i == 0 || i == 4001) {
            ((ResultCallbackTarget) this.sink).setResult(null);
        } else {
            ((ResultCallbackTarget) this.sink).setError(new FailedResult(status));
        }
    }

    public GmsFlagsProvider(Object obj) {
        this.sink = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            Parcelable request = (ServiceRequest) this.sink;
            RemoteClient client = (ServiceClient) obj;
            ResultCallbackTarget target = (ResultCallbackTarget) obj2;
            ApiInfo<ApiOptions> api = ServiceApi.API;
            ServiceProxy proxy = (ServiceProxy) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int initFlag = ParcelCompat.initFlag;
            // Nullable-Parcelable layout: 0 stands for null, and 1 is followed by the request's
            // own fields, which the receiving side must read the same way.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is FLAG_ONEWAY, so no reply parcel is used and transact does not wait.
                // That is why target is completed right after sending rather than when the remote
                // side finishes.
                proxy.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            target.setResult(null);
        } catch (Throwable th) {
            // Every throwable, including a RemoteException from transact, reaches the caller
            // unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
