package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** What the map folder picker lists: folders and map files (images, OZF, .map, .mbtiles). */
public final class FolderFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        String n = name.toLowerCase();
        return new File(dir, name).isDirectory() || n.endsWith(".mbtiles") || n.endsWith(".map") || n.endsWith(".jpg")
                || n.endsWith(".png") || GeoUtils.isOzfFile(n);
    }
}
