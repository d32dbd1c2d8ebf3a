// Stand-in for the Gservices / Phenotype content cache: values read from a content provider, dropped when it changes.
package unnamed;

import android.net.Uri;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentCache {
    public static final Uri contentUri = GservicesUris.CONTENT_URI;
    public static final AtomicBoolean dirty = new AtomicBoolean();
    public static final String[] keys = new String[0];
    public static HashMap<String, String> cache;
    public static final HashMap<String, Boolean> firstCache = new HashMap<>();
    public static final HashMap<String, Integer> secondCache = new HashMap<>();
    public static final HashMap<String, Long> thirdCache = new HashMap<>();
    public static final HashMap<String, Float> fourthCache = new HashMap<>();
    public static Object generation;
    public final Object lock = new Object();
    public volatile Object cachedValue;
    public final ArrayList<ContentChangeListener> listeners = new ArrayList<>();
}
