// Stand-in for the Google Maps binder wrapper that hands the code's map click listener to the map delegate; kept in this process.
package unnamed;

public final class MapClickListenerWrapper {
    public final MapController.OnMapClickListener listener;

    public MapClickListenerWrapper(MapController.OnMapClickListener listener) { this.listener = listener; }
}
