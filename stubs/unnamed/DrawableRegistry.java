// Stand-in for the AppCompat ResourceManagerInternal: the drawable of a resource for a context.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableRegistry {
    static final DrawableRegistry INSTANCE = new DrawableRegistry();

    public static DrawableRegistry getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
