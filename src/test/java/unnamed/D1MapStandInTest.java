package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// The app's App class is not built yet; a plain Application hosts the test.
@Config(application = Application.class)
public class D1MapStandInTest {

    /** A fix fed to LocationManager reaches the location callback through the bundled ILocationCallback stub, until it is removed. */
    @Test
    public void fixFedToLocationManagerReachesLocationCallback() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<Location> fixes = new ArrayList<>();
        LocationCallbackBase callback = new LocationCallbackBase() {
            @Override
            public void onLocationResult(LocationResult result) { fixes.addAll(result.b); }
        };
        // Registered the way MapFragment.startLocationUpdates registers its callback.
        FusedLocationClient client = new FusedLocationClient(app);
        LocationRequest request = new LocationRequest();
        request.b = 100;
        request.f = 500;
        LocationRequestRecord record = new LocationRequestRecord(request, LocationRequestRecord.EMPTY_CLIENTS,
                null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        ListenerHolder<LocationCallbackBase> holder = ListenerHolders.create(Looper.getMainLooper(), callback,
                LocationCallbackBase.class.getSimpleName());
        UnregisterCall unregister = new UnregisterCall(client, holder);
        RegistrationMethods.Builder<LocationCallbackBase> builder = new RegistrationMethods.Builder<>();
        builder.register = new RegisterCall(client, unregister, callback, record, holder);
        builder.unregister = unregister;
        builder.holder = holder;
        client.registerListener(builder.build());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.4501);
        fix.setLongitude(30.5234);
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fixes.size());
        assertEquals(50.4501, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(30.5234, fixes.get(0).getLongitude(), 1e-9);
        assertEquals(10f, fixes.get(0).getSpeed(), 0f);

        new FusedLocationClient(app).removeLocationUpdates(callback);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
    }
}
