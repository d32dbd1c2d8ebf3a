// Stand-in for the Google Maps binder wrapper that hands the code's map-loaded listener to the map delegate; kept in this process.
package unnamed;

public final class MapLoadedCallbackWrapper {
    public final MapController.OnMapLoadedCallback listener;

    public MapLoadedCallbackWrapper(MapController.OnMapLoadedCallback listener) { this.listener = listener; }
}
