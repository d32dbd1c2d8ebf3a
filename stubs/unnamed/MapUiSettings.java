// Stand-in for Google Maps' UiSettings: holds the delegate the code calls, and the my-location button and rotate gesture switches (kept; the stand-in draws neither).
package unnamed;

public final class MapUiSettings {
    public final UiSettingsDelegate delegate;

    MapUiSettings(UiSettingsDelegate delegate) { this.delegate = delegate; }

    public void setLocationButtonEnabled(boolean enabled) { delegate.locationButton = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { delegate.rotateGestures = enabled; }
}
