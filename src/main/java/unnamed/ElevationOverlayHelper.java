/*
 * Reads three theme attributes and the display density once, in the constructor, into final
 * fields. Any attribute the theme cannot resolve leaves its field at false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.pellafen.susanin.R;

public final class ElevationOverlayHelper {

    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        TypedValue tv = AttrResolver.resolve(context, R.attr.elevationOverlayEnabled);

        // Only a boolean-typed value enables the overlay; a value of any other type counts as
        // disabled.
        if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            this.enabled = tv.data != 0;
        } else {
            this.enabled = false;
        }

        tv = AttrResolver.resolve(context, R.attr.elevationOverlayColor);
        if (tv != null) {
            this.overlayColor = tv.data;
        } else {
            this.overlayColor = 0;
        }

        tv = AttrResolver.resolve(context, R.attr.colorSurface);
        if (tv != null) {
            this.surfaceColor = tv.data;
        } else {
            this.surfaceColor = 0;
        }

        this.density = context.getResources().getDisplayMetrics().density;
    }
}
