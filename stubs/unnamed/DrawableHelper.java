// Stand-in for the AndroidX DrawableCompat: the framework Drawable calls.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableHelper {
    public static boolean isAutoMirrored(Drawable d) { return d.isAutoMirrored(); }
    public static void setAutoMirrored(Drawable d, boolean mirrored) { d.setAutoMirrored(mirrored); }
    public static void setHotspot(Drawable d, float x, float y) { d.setHotspot(x, y); }
    public static void setHotspotBounds(Drawable d, int left, int top, int right, int bottom) { d.setHotspotBounds(left, top, right, bottom); }
    public static void setTint(Drawable d, int tint) { d.setTint(tint); }
    public static void setTintList(Drawable d, ColorStateList tint) { d.setTintList(tint); }
    public static void setTintMode(Drawable d, PorterDuff.Mode mode) { d.setTintMode(mode); }
}
