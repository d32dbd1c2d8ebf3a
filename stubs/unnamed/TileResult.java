// Stand-in for Google Maps' Tile as the code's tile providers make it (they pass width, data, height).
package unnamed;

public final class TileResult extends TileData {
    public TileResult(int width, byte[] data, int height) { super(width, height, data); }
}
