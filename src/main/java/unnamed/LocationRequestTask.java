package unnamed;

import android.app.Service;
import android.location.LocationManager;
import android.util.Log;

/** The last timer (20 s) of a watch point command without UI: no fix was good enough, so updates stop and the watch hears "refused". */
public final class LocationRequestTask implements Runnable {
    public final LocationManager locationManager;
    public final SinglePointLocationListener listener;
    public final Service service;
    public final String nodeId;
    public final Runnable onFinished;

    public LocationRequestTask(LocationManager locationManager, SinglePointLocationListener listener, Service service, String nodeId, Runnable onFinished) {
        this.locationManager = locationManager;
        this.listener = listener;
        this.service = service;
        this.nodeId = nodeId;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        locationManager.removeUpdates(listener);
        LocationCommands.reportSavedPoint(service, nodeId, false, 0);
        Log.d("b51", "saveSinglePointByWearCommand: f 3");
        onFinished.run();
    }
}
