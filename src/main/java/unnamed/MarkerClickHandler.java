package unnamed;

/** Marker taps on the map (3): a saved point's marker shows its info window and holds its menu, which InfoWindowClickStub opens. */
public final class MarkerClickHandler implements LayerFactory.OnMarkerClickListener, LayerFactory.OnInfoWindowClickListener {
    public final int kind;
    public final MapFragment fragment;

    public MarkerClickHandler(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(TitleResult marker) {
        PointsLayer layer = fragment.pointsLayer;
        fragment.pointMenu = null;
        if (layer == null) return false;
        for (PointsLayer.PointMarker pm : layer.points) {
            if (pm.marker != null && pm.marker.getId().equals(marker.getId())) {
                layer.selection = pm.point;
                layer.selectionMarker = pm.marker;
                fragment.pointMenu = new MapActionsHandler(fragment, pm.marker);
                pm.marker.showInfoWindow();
                return true;
            }
        }
        return false;
    }
}
