package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/** One size of a multi-size map: its sheets read from the areas file in the assets, as a one-value source. */
public final class FileLoader {
    public static SingleSource<ArrayList<LatLngQuad>> load(Context context, String path, boolean fromDrive) throws IOException {
        ArrayList<LatLngQuad> sheets = FileCleaner.readBounds(context, path, fromDrive);
        return new Observable2<>(() -> sheets);
    }
}
