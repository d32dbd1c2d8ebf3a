// Stand-in for Google Maps' OnMapLongClickListener, as the code hands it to the map delegate.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MapEventHandler {
    default void onMapLongClick(LatLng point) {}
}
