package unnamed;

/** An OSM square of the catalogue (tile key "x_y"); id names it in the downloaded list. */
public final class OfflineMapInfo extends OsmTile {
    public String id;

    public OfflineMapInfo(String tileKey) {
        this.tileKey = tileKey;
        this.id = tileKey;
    }
}
