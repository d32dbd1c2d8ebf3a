package unnamed;

/** The Shubert loader's name for a drawn fragment. */
public final class MapContour extends MapRegion {
    public MapContour(ShubertMapInfo mapInfo, ContourLine line, MarkerHandle marker) {
        super(mapInfo, line, marker);
    }
}
