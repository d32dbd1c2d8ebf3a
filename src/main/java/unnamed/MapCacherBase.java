package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cuts web tiles out of a large map image read by a region decoder. Tiles are cached as files in a
 * folder per image, on the memory card when the "pref_caching_map_source" setting says "true".
 */
public abstract class MapCacherBase {
    public final Context context;
    public final BitmapRegionDecoder decoder;
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public final BitmapFactory.Options options = decodeOptions;
    public final int mapWidth, mapHeight, tileColumns, tileRows;
    public final String dirPath, cacheDir, extension = ".png";

    public MapCacherBase(Context context, String path, BitmapRegionDecoder decoder, String secondaryStorage) {
        this.context = context;
        this.decoder = decoder;
        mapWidth = tileColumns = decoder.getWidth();
        mapHeight = tileRows = decoder.getHeight();
        File root = Boolean.parseBoolean(secondaryStorage) && context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "map_tiles/" + new File(path).getName() + "_" + Integer.toHexString(path.hashCode()));
        if (!dir.exists() && !dir.mkdirs()) Log.w("MapCacherBase", "no cache dir " + dir);
        dirPath = cacheDir = dir.getPath();
    }

    /** The tile's PNG bytes, or null where the image does not cover it. */
    public abstract byte[] getTile(int zoom, int x, int y);

    public static String getTileFileName(int x, int y, int zoom, String extension) {
        return zoom + "_" + x + "_" + y + extension;
    }

    public static String tileFileName(int x, int y, int zoom, String extension) {
        return getTileFileName(x, y, zoom, extension);
    }

    public static void writeTileFile(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Log.e("MapCacherBase", "writeTileFile: " + file, e);
        }
    }

    public static void writeToFile(File file, byte[] data) {
        writeTileFile(file, data);
    }
}
