package unnamed;

/** The map's camera came to rest: the saved points of the new area load. */
public final class MapFragmentListener implements LayerFactory.OnCameraIdleListener {
    public final MapFragment fragment;

    public MapFragmentListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pointsLayer != null && fragment.googleMap != null) fragment.pointsLayer.loadPoints(false, null);
    }
}
