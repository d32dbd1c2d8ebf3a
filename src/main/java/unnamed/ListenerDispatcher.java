package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Kind 4: a tap on the satellite screen's map picks the area there. */
public final class ListenerDispatcher implements MapView2.OnMapClickListener {
    public final int kind;
    public final OfflineMapFragment fragment;

    public ListenerDispatcher(int kind, OfflineMapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.downloadArea(latLng);
    }
}
