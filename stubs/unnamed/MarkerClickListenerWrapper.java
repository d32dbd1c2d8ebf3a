// Stand-in for the Google Maps binder wrapper of the code's marker click listener (IOnMarkerClickListener).
package unnamed;

public final class MarkerClickListenerWrapper extends OnMarkerClickListenerStub {
    public final MapController.OnMarkerClickListener listener;

    public MarkerClickListenerWrapper(MapController.OnMarkerClickListener listener) { this.listener = listener; }
}
