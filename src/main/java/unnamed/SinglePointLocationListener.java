/*
 * Collects location fixes and saves a single point once the best fix is accurate enough, with a
 * threshold that depends on the time elapsed since startTimeMillis. Every non-null fix is added to
 * locations. Between 5 and 10 seconds the best fix must be under 20 m of accuracy, after 10
 * seconds under 200 m, and in the first 5 seconds nothing is saved. Saving stops location updates,
 * inserts the point, renames it to its new id, reports it for nodeId, clears the handler's pending
 * work and runs onFinished.
 */
package unnamed;

import android.app.Service;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public final class SinglePointLocationListener implements LocationListener {
    public final ArrayList locations;
    public final long startTimeMillis;
    public final LocationManager locationManager;
    public final Service service;
    public final String nodeId;
    public final Handler handler;
    public final Runnable onFinished;

    public SinglePointLocationListener(ArrayList locations, long startTimeMillis, LocationManager locationManager, Service service, String nodeId, Handler handler, ItemClickHandler onFinished) {
        this.locations = locations;
        this.startTimeMillis = startTimeMillis;
        this.locationManager = locationManager;
        this.service = service;
        this.nodeId = nodeId;
        this.handler = handler;
        this.onFinished = onFinished;
    }

    @Override
    public final void onLocationChanged(Location location2) {
        int i = LocationCommands.STATE;
        Log.d("b51", "onLocationChanged: " + location2);
        if (location2 == null) {
            return;
        }
        Log.d("b51", StringBuilders.start("onLocationChanged: a ").append(location2.getAccuracy()).toString());
        this.locations.add(location2);
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.startTimeMillis;
        // Example: at 7 s a best accuracy of 15 m is saved, but 50 m is not saved until after 10
        // s. At exactly 5 s or exactly 10 s the method returns without saving.
        if (j + 5000 >= currentTimeMillis || j + 10000 <= currentTimeMillis) {
            if (j + 10000 < currentTimeMillis) {
                // pickBestLocation chooses from every fix collected so far, not just location2.
                location2 = LocationCommands.pickBestLocation(this.locations);
                if (location2 != null && location2.getAccuracy() < 200.0f) {
                    // Removing updates first stops this listener from receiving further fixes once
                    // a point is being saved.
                    this.locationManager.removeUpdates(this);
                    long insertLocation = TrekDatabaseHelper.insertLocation(location2, this.service, true);
                    TrekDatabaseHelper.renameSavedPoint(this.service, insertLocation, String.valueOf(insertLocation));
                    LocationCommands.reportSavedPoint(this.service, this.nodeId, true, insertLocation);
                    Log.d("b51", "saveSinglePointByWearCommand: f 5 " + location2.getAccuracy());
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            location2 = LocationCommands.pickBestLocation(this.locations);
            if (location2 == null || !(location2.getAccuracy() < 20.0f)) {
                return;
            }
            this.locationManager.removeUpdates(this);
            long insertLocation2 = TrekDatabaseHelper.insertLocation(location2, this.service, true);
            TrekDatabaseHelper.renameSavedPoint(this.service, insertLocation2, String.valueOf(insertLocation2));
            LocationCommands.reportSavedPoint(this.service, this.nodeId, true, insertLocation2);
            Log.d("b51", "saveSinglePointByWearCommand: f 4 " + location2.getAccuracy());
        }
        // A null token removes every pending callback and message on handler; this is reached only
        // after a save.
        this.handler.removeCallbacksAndMessages((Object) null);
        this.onFinished.run();
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onProviderDisabled(String str) {
    }
}
