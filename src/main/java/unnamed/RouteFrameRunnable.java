package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Fits the camera to the pointer's start and target once the map has laid out. */
public final class RouteFrameRunnable implements Runnable {
    public final PointerNavigator navigator;
    public final LatLng start;
    public final LatLng target;

    public RouteFrameRunnable(PointerNavigator navigator, LatLng start, LatLng target) {
        this.navigator = navigator;
        this.start = start;
        this.target = target;
    }

    @Override
    public void run() {
        PointerNavigator n = navigator;
        if (n.navigating) MapCameraUtils.zoomToFit(start, target, n.map, n.activity, n.mapFragment.mapView);
    }
}
