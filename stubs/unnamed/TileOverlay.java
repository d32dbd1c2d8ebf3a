// Another name of the Google Maps TileOverlay stand-in (Disposable); the map hands out this deepest name.
package unnamed;

public class TileOverlay extends LayerHandle {
    TileOverlay(TileState state) { super(state); }
}
