// Stand-in for Google Maps' UI settings delegate: the zoom controls are two buttons (id 1 holds them) in the map view's controls layer.
package unnamed;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.CameraPosition;

public final class UiSettingsDelegate {
    final MapRenderer map;
    View zoomControls;
    boolean locationButton = true, rotateGestures = true;

    UiSettingsDelegate(MapRenderer map) { this.map = map; }

    public void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        if (enabled && zoomControls == null && map.controls != null) {
            LinearLayout box = new LinearLayout(map.getContext());
            box.setId(1);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(zoomButton("+", 1));
            box.addView(zoomButton("-", -1));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            map.controls.addView(box, lp);
            zoomControls = box;
        } else if (!enabled && zoomControls != null) {
            if (zoomControls.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) zoomControls.getParent()).removeView(zoomControls);
            zoomControls = null;
        }
    }

    /** The code's other name for setZoomControlsEnabled. */
    public void setControlsEnabled(boolean enabled) throws RemoteException { setZoomControlsEnabled(enabled); }

    public boolean isZoomControlsEnabled() throws RemoteException { return zoomControls != null; }

    Button zoomButton(String text, int step) {
        Button b = new Button(map.getContext());
        b.setText(text);
        b.setOnClickListener(v -> map.moveTo(new CameraPosition(map.target, map.zoom + step, map.tilt, map.bearing), 3));
        return b;
    }
}
