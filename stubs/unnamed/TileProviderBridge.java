// Stand-in for the tile call of Google Maps' ITileProviderDelegate: the tile for x, y and zoom, or null.
package unnamed;

public interface TileProviderBridge {
    TileData getTile(int x, int y, int zoom);
}
