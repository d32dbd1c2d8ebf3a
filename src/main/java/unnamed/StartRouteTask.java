package unnamed;

import android.location.Location;

import java.util.concurrent.Callable;

/** Starts speech guidance from the start fix to the target and says the first distance. */
public final class StartRouteTask implements Callable<Object> {
    public final RouteNavigator navigator;
    public final Location target;
    public final Location start;

    public StartRouteTask(RouteNavigator navigator, Location target, Location start) {
        this.navigator = navigator;
        this.target = target;
        this.start = start;
    }

    @Override
    public Object call() {
        RouteNavigator n = navigator;
        synchronized (n) {
            n.endPoint = target;
            n.lastPoint = start;
            n.distanceToEnd = start.distanceTo(target) / 1000.0;
            n.isNavigating = true;
            n.lastAnnounceTime = System.currentTimeMillis();
            if (n.ready) n.announceAzimuth(null, true);
        }
        return TaskResults.of(0);
    }
}
