// Stand-in for Google Maps' Polyline: the handle the code holds for a line on the map stand-in.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolylineHandle extends MarkerHandle {
    public final LineState delegate;

    PolylineHandle(LineState state) {
        super(state);
        this.delegate = state;
    }

    public final List<LatLng> getPoints() {
        try {
            return delegate.getPoints();
        } catch (android.os.RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    public final void setVisible(boolean v) { delegate.visible = v; delegate.map.invalidate(); }
    public final void setColor(int color) { delegate.color = color; delegate.map.invalidate(); }
}
