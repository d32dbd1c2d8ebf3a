// Stand-in for Google Maps' TileOverlayOptions; TileLayerOptions is its other name. The three setters are the code's three names for the tile provider.
package unnamed;

public class TileLayer {
    public LayerView provider;
    public float transparency, zIndex;
    public boolean visible = true;

    public TileLayer setTileProvider(LayerView provider) { this.provider = provider; return this; }
    public TileLayer tileProvider(LayerView provider) { this.provider = provider; return this; }
    public TileLayer setSource(LayerView provider) { this.provider = provider; return this; }
}
