// Stand-in for Google Maps' TileProvider, with its NO_TILE answer.
package unnamed;

public interface TileProvider extends LayerView {
    TileResult NO_TILE = new TileResult(-1, null, -1);
}
