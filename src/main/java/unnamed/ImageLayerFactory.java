package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/** Opens OZF images as tile sources and keeps the open ones by layer id (items). */
public final class ImageLayerFactory {
    public static ImageLayerFactory instance;
    public final HashMap<Integer, TileLayerSource> items = new HashMap<>();

    /** The image georeferenced by layer.trackStyle as a tile source, or null when it cannot be read. */
    public final TileLayerSource createSource(Context context, TrackExportConfig layer, String path, float density) {
        if (layer.trackStyle == null) return null;
        try {
            TileLayerSource source = new TileLayerSource(new OzfTileMap(new File(path)), layer.trackStyle, density);
            items.put(layer.position, source);
            return source;
        } catch (IOException | RuntimeException e) {
            Log.e("ImageLayerFactory", "createSource: " + path, e);
            return null;
        }
    }
}
