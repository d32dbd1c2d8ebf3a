/*
 * Animatable Integer property for a drawable's alpha. From API 19 it reads alpha from the drawable
 * itself. Below that, set stores each value in a weak map so that get can return it, and get falls
 * back to 255 for drawables it has not seen.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty();
    /**
     * Weak keys let drawables be collected while they are in the cache.
     */
    public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public final Object get(Object obj) {
        Drawable drawable = (Drawable) obj;
        if (Build.VERSION.SDK_INT >= 19) {
            return Integer.valueOf(drawable.getAlpha());
        }
        return this.alphaCache.containsKey(drawable) ? (Integer) this.alphaCache.get(drawable) : Integer.valueOf(255);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        Drawable drawable = (Drawable) obj;
        Integer num = (Integer) obj2;
        if (Build.VERSION.SDK_INT < 19) {
            this.alphaCache.put(drawable, num);
        }
        drawable.setAlpha(num.intValue());
    }
}
