// Stand-in for Google Maps' CameraUpdate: the camera position it gives for the map it is applied to.
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdateCommand implements CameraUpdateHandle, CameraUpdateWrapper {
    final Function<MapRenderer, CameraPosition> move;

    CameraUpdateCommand(Function<MapRenderer, CameraPosition> move) { this.move = move; }

    CameraPosition apply(MapRenderer map) { return move.apply(map); }
}
