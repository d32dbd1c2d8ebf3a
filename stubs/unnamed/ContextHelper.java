// Stand-in for AndroidX ContextCompat: a drawable of the context's theme.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextHelper {
    public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
}
