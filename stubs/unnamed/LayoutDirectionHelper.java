// Stand-in for the AndroidX TextUtilsCompat: a locale's layout direction (1 right to left).
package unnamed;

import android.text.TextUtils;
import java.util.Locale;

public final class LayoutDirectionHelper {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
