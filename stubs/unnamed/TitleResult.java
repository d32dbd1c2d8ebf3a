// Stand-in for Google Maps' Marker: the handle the code holds for a marker on the map stand-in.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class TitleResult extends MarkerHandle {
    public final MarkerState delegate;

    TitleResult(MarkerState state) {
        super(state);
        this.delegate = state;
    }

    /** The marker of a handle the marker drag stub reads from a binder. */
    public TitleResult(MarkerHandle handle) { this(((TitleResult) handle).delegate); }

    public final LatLng getPosition() { return delegate.position; }
    public final void setPosition(LatLng p) { delegate.position = p; delegate.map.invalidate(); }
    public final String getId() { return delegate.getId(); }
    public final String getTitle() { return delegate.title; }
    public final void setTitle(String t) { delegate.title = t; }
    public final String getSnippet() { return delegate.snippet; }
    public final void setIcon(IconDescriptor icon) { delegate.icon = icon == null ? null : icon.bitmap(); delegate.map.invalidate(); }
    public final boolean isVisible() { return delegate.visible; }
    public final void setVisible(boolean v) { delegate.visible = v; delegate.map.invalidate(); }
    public final void setZIndex(float z) { delegate.setZIndex(z); }
    public final void showInfoWindow() { delegate.infoWindowShown = true; }
    public final void setTag(Object tag) { delegate.tag = tag; }
    public final Object getTag() { return delegate.tag; }
}
