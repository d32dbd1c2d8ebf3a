// Another name of the Google Maps TileOverlay stand-in (Disposable).
package unnamed;

public class LayerHandle extends Disposable {
    LayerHandle(TileState state) { super(state); }
}
