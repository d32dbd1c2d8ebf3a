package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** A recorded trek grew by the segment from-to; value is its length in metres. */
public final class TrekPointEvent {
    public final int value;
    public final LatLng from;
    public final LatLng to;

    public TrekPointEvent(int value, LatLng from, LatLng to) {
        this.value = value;
        this.from = from;
        this.to = to;
    }
}
