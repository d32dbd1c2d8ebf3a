// Stand-in for the Google Maps binder wrapper that hands the code's camera-move-started listener to the map delegate; kept in this process.
package unnamed;

public final class MapListenerWrapper {
    public final MapController.MapListener listener;

    public MapListenerWrapper(MapController.MapListener listener) { this.listener = listener; }
}
