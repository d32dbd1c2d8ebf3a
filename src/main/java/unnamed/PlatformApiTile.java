package unnamed;

/** Map type 6: the downloaded offline satellite areas, kept as z/x/y tiles in the SAT folder like the OSM squares. */
public final class PlatformApiTile extends OfflineOsmTileProvider {
    public PlatformApiTile(float density) {
        super(density, CjkRanges.getOfflineSatelliteFile());
    }
}
