// Stand-in for Play services' FusedLocationProviderClient: hands the request on to android.location.LocationManager
// (which a run or test feeds) and delivers each fix as a LocationResult through the code's ILocationCallback stub.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;

public class FusedLocationClient {
    static final HashMap<LocationCallbackBase, LocationListener> active = new HashMap<>();
    final LocationManager manager;

    public FusedLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(RegistrationMethods methods) { methods.register.register(); }

    static String provider(LocationRequest r) {
        return r.b == 100 ? LocationManager.GPS_PROVIDER : r.b == 105 ? LocationManager.PASSIVE_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    void requestLocationUpdates(LocationRequestRecord record, LocationCallbackBase callback, ShowcaseCallbackHolder stub) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> deliver(stub, location);
        synchronized (active) { active.put(callback, listener); }
        manager.requestLocationUpdates(provider(record.request), record.request.f, 0f, listener, Looper.getMainLooper());
    }

    static void deliver(ShowcaseCallbackHolder stub, Location location) {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        try {
            data.writeInt(1);
            new LocationResult(Collections.singletonList(location)).writeToParcel(data, 0);
            data.setDataPosition(0);
            stub.transact(1, data, reply, 0);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void removeLocationUpdates(LocationCallbackBase callback) {
        LocationListener listener;
        synchronized (active) { listener = active.remove(callback); }
        if (listener != null) manager.removeUpdates(listener);
    }
}
