package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Loaded images by URL, kept while memory allows. */
public final class MemoryCache {
    public final Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<>());

    public void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference<>(bitmap));
    }
}
