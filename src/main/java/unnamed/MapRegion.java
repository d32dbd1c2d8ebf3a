package unnamed;

/** A fragment drawn on the loader's map: its outline, its numbered marker and its info. */
public class MapRegion {
    public final ShubertMapInfo mapInfo;
    public final ContourLine polygon;
    public final TitleResult marker;

    public MapRegion(ShubertMapInfo mapInfo, ContourLine polygon, MarkerHandle marker) {
        this.mapInfo = mapInfo;
        this.polygon = polygon;
        this.marker = (TitleResult) marker;
    }
}
