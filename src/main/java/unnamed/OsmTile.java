package unnamed;

/** An offline OSM square offered for download: its tile key "x_y" in the TileMath grid. */
public class OsmTile {
    public String tileKey;
}
