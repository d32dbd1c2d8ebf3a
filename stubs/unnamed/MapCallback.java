// Stand-in for Google Maps' OnMapReadyCallback; the code implements it as onMapReady or onMapLoaded.
package unnamed;

public interface MapCallback {
    default void onMapReady(LayerFactory map) { onMapLoaded(map); }
    default void onMapLoaded(MapView2 map) {}
}
