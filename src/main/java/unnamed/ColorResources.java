/*
 * Thin static wrappers that fetch a color int or a Drawable for a resource id straight from the
 * given Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** ContextCompat.getColor / getDrawable. */
public final class ColorResources {
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }
}
