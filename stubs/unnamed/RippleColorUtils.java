// Stand-in for the Material RippleUtils: the ripple colour list (transparent when none is given).
package unnamed;

import android.content.res.ColorStateList;

public final class RippleColorUtils {
    public static ColorStateList toRippleColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(0);
    }
}
