// Stand-in for Google Maps' TileProvider as the code hands it to tile overlays: a tile for x, y and zoom, or null when none.
package unnamed;

public interface LayerView {
    TileResult getTile(int x, int y, int zoom);
}
