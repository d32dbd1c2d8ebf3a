package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The OSM squares that can be downloaded (from the last squares list the server sent). */
public final class MapCatalog {
    public final List<OfflineMapInfo> maps = new ArrayList<>();
    /** The catalog's area outlines, each a list of {lat, lon} (filled where a catalog carries them). */
    public final List<List<float[]>> polygons = new ArrayList<>();

    public static MapCatalog fromInfo(OfflineMapsInfo info) {
        MapCatalog catalog = new MapCatalog();
        if (info != null) for (OsmTile t : info.maps) if (t.tileKey != null) catalog.maps.add(new OfflineMapInfo(t.tileKey));
        return catalog;
    }
}
