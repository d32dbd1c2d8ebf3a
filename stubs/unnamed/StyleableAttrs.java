// Stand-in for the bundled libraries' R.styleable arrays under the name the code gives them: the app's
// generated R.styleable arrays of the same attributes.
package unnamed;

import com.pellafen.susanin.R;

public final class StyleableAttrs {
    /** android:color, android:alpha, alpha */
    public static final int[] colorStateListItem = R.styleable.ColorStateListItem;
    /** endText, startText */
    public static final int[] CUSTOM_SEEK_BAR_PREFERENCE = R.styleable.CustomSeekBarPreference;
}
