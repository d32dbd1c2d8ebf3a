package unnamed;

/** A map file was loaded into a tile provider: type "MAIN_MAP" for the base map, "LAYER" for a layer. */
public final class LayerEvent {
    public final TrackExportConfig item;
    public final TileProvider provider;
    public final String type;

    public LayerEvent(TrackExportConfig item, TileProvider provider, String type) {
        this.item = item;
        this.provider = provider;
        this.type = type;
    }
}
