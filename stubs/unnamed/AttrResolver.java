// Stand-in for the Material MaterialAttributes.resolve: a theme attribute's value, or null if unset.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
