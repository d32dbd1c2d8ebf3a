// Stand-in for the Google Maps binder wrapper of the code's info-window click listener (IOnInfoWindowClickListener).
package unnamed;

public final class InfoWindowClickDelegate extends InfoWindowClickStub {
    public final MapController.OnInfoWindowClickListener listener;

    public InfoWindowClickDelegate(MapController.OnInfoWindowClickListener listener) { this.listener = listener; }
}
