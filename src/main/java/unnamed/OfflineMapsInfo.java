package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The offline OSM squares known to the server (JSON {"maps":[{"tileKey":"x_y"}]}); the last answer is kept. */
public class OfflineMapsInfo {
    public static volatile OfflineMapsInfo cached;
    public List<OsmTile> maps = new ArrayList<>();
}
