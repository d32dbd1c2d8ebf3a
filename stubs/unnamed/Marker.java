// The Google Maps marker handle under its obfuscated names: a is its delegate, a() the id, b() the position.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class Marker extends MapMarker {
    public final MarkerState a;

    Marker(MarkerState state) {
        super(state);
        this.a = state;
    }

    public final String a() { return getId(); }
    public final LatLng b() { return getPosition(); }
}
