package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Below API 23 this keeps its own cache of inflated color state lists for each Context, keyed by
 * resource id. From API 23 the framework call is used directly.
 */
@SuppressLint("RestrictedAPI")
public final class ColorResources {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context be collected together with its cached entries.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColors>> colorStateListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList2(Context context, int colorRes) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= 23) {
            colorStateList = context.getColorStateList(colorRes);
        } else {
            // The lock covers only the lookup. Inflation runs outside it, so two threads may
            // inflate the same id, and the later append replaces the earlier entry.
            synchronized (cacheLock) {
                SparseArray<CachedColors> sparseArray = colorStateListCache.get(context);
                if (sparseArray == null || sparseArray.size() <= 0) {
                    colorStateList = null;
                } else {
                    CachedColors cachedColors = sparseArray.get(colorRes);
                    if (cachedColors != null) {
                        // An entry is valid only for the configuration it was inflated under. A
                        // mismatch, such as after rotation, evicts it.
                        if (cachedColors.configuration.equals(context.getResources().getConfiguration())) {
                            colorStateList = cachedColors.colorStateList;
                        } else {
                            sparseArray.remove(colorRes);
                            colorStateList = null;
                        }
                    } else {
                        colorStateList = null;
                    }
                }
            }
            if (colorStateList == null) {
                Resources resources = context.getResources();
                // One TypedValue per thread is reused across calls. It is used outside the lock,
                // so it must not be shared between threads.
                ThreadLocal<TypedValue> threadLocal = typedValueCache;
                TypedValue value = threadLocal.get();
                if (value == null) {
                    value = new TypedValue();
                    threadLocal.set(value);
                }
                resources.getValue(colorRes, value, true);
                boolean z = true;
                int type = value.type;
                // Types 28–31 are TypedValue's color-int range: plain colors with no XML to
                // inflate. They skip the inflater and go to the framework lookup below.
                if (type < 28 || type > 31) {
                    z = false;
                }
                if (!z) {
                    Resources resources2 = context.getResources();
                    colorStateList = null;
                    XmlResourceParser xml = resources2.getXml(colorRes);
                    try {
                        colorStateList = ColorStateListInflater.inflate(resources2, xml, context.getTheme());
                    } catch (Exception e) {
                        // A failure leaves colorStateList null, so the framework lookup below
                        // answers and nothing is cached.
                        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                    }
                }
                if (colorStateList != null) {
                    synchronized (cacheLock) {
                        SparseArray<CachedColors> sparseArray2 = colorStateListCache.get(context);
                        if (sparseArray2 == null) {
                            sparseArray2 = new SparseArray<>();
                            colorStateListCache.put(context, sparseArray2);
                        }
                        sparseArray2.append(colorRes, new CachedColors(colorStateList, context.getResources().getConfiguration()));
                    }
                    return colorStateList;
                }
                Object obj = ContextColors.lock;
                // Results from this fallback are never cached.
                colorStateList = Build.VERSION.SDK_INT >= 23 ? context.getColorStateList(colorRes) : context.getResources().getColorStateList(colorRes);
            }
        }
        return colorStateList;
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableRegistry.getInstance().getDrawable(context, i);
    }

    public static final class CachedColors {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColors(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
