package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The map screen's buttons. rotateEnabled: the map may turn (pref_rotate_map_button_switch). */
public final class ButtonsHolder {
    public final MapFragment fragment;
    public View drawerButton;
    public View rotateButton;
    public View rotateActiveState;
    public View zoomControls;
    /** the buttons' layer, hidden while navigating */
    public View container;
    public TextView speedometer;
    public FloatingActionButton menuFab;
    public FloatingActionButton savePointFab;
    public FloatingActionButton layersFab;
    public FloatingActionButton recFab;
    public boolean rotateEnabled = true;
    public View.OnSystemUiVisibilityChangeListener systemUiListener;

    public ButtonsHolder(MapFragment fragment) {
        this.fragment = fragment;
    }

    /** The rotate button shows; its active mark follows follow mode. */
    public void updateRotateButton(boolean show) {
        if (rotateButton != null) rotateButton.setVisibility(show ? View.VISIBLE : View.GONE);
        if (rotateActiveState != null) rotateActiveState.setVisibility(show && fragment.centerModeActive ? View.VISIBLE : View.GONE);
    }

    /** North up again. */
    public void resetBearing(boolean animate) {
        LayerFactory map = fragment.googleMap;
        if (map == null) return;
        CameraPosition camera = map.getCameraPosition();
        CameraUpdateCommand update = MapsHelper.newCameraPosition(new CameraPosition(camera.target, camera.zoom, camera.tilt, 0));
        if (animate) map.animateCamera(update);
        else map.moveCamera(update);
    }
}
