// Stand-in for the Google Maps binder wrapper that hands the code's map long-click listener to the map delegate; kept in this process.
package unnamed;

public final class MapEventHandlerWrapper {
    public final MapEventHandler listener;

    public MapEventHandlerWrapper(MapEventHandler listener) { this.listener = listener; }
}
