/*
 * Static helpers that forward to View, TextView and MenuItem setters for tooltip text, font
 * variation settings and icon tint. All three setters were added in API level 26, so callers must
 * check the level before calling them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public final class ViewAttributes {
    public static void setTooltip(CharSequence text, View view) {
        view.setTooltipText(text);
    }

    public static void setFontVariation(TextView view, String settings) {
        view.setFontVariationSettings(settings);
    }

    public static void setIconTint(MenuItem item, ColorStateList tintList) {
        item.setIconTintList(tintList);
    }
}
