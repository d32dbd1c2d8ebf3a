// Stand-in for Google Maps' MarkerOptions; MarkerBuilder, PinOptions, MarkerSettings, MarkerSpec and MarkerData are its other names.
// The code names the anchor fields two ways (anchorU/V and anchorX/Y): a set X/Y wins over U/V.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {
    public LatLng position;
    public String title, snippet;
    public IconDescriptor icon;
    public float anchorU = 0.5f, anchorV = 1f, anchorX = Float.NaN, anchorY = Float.NaN;
    public float infoWindowAnchorU = 0.5f, infoWindowAnchorV = 0f, infoAnchorU = Float.NaN, infoAnchorV = Float.NaN;
    public float infoWindowAnchorX = Float.NaN, infoWindowAnchorY = Float.NaN;
    public float zIndex, rotation, alpha = 1f;
    public boolean draggable, visible = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public void setPosition(LatLng position) { this.position = position; }
}
