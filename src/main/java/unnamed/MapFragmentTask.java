package unnamed;

/** The points around a point opened from the list have loaded (3): its marker shows its label. */
public final class MapFragmentTask implements Runnable {
    public final int kind;
    public final MapFragment fragment;

    public MapFragmentTask(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Integer id = fragment.cachedId;
        if (id == null || fragment.pointsLayer == null) return;
        for (PointsLayer.PointMarker pm : fragment.pointsLayer.points) {
            if (pm.point.id == id) {
                fragment.pointsLayer.selection = pm.point;
                fragment.pointsLayer.selectionMarker = pm.marker;
                pm.marker.showInfoWindow();
                return;
            }
        }
    }
}
