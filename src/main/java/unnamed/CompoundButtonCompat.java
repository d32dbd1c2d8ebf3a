/*
 * Reads and tints the button drawable of a CompoundButton across Android versions. Newer platforms
 * use the public API. Older ones fall back to reflection on the private mButtonDrawable field, or
 * to the TintableCompoundButton interface for tinting. The reflective field is looked up once and
 * cached in static state that every call shares.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonCompat {
    /**
     * Null when the lookup failed or a read through it was refused; either way later calls return
     * null.
     */
    public static Field reflectionField;
    public static boolean reflectionChecked;

    public static Drawable getCompoundDrawable(final CompoundButton button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return button.getButtonDrawable();
        }

        // The lookup runs only on the first pre-M call; the flag is set even when it fails, so a
        // missing field is never searched for again.
        if (!reflectionChecked) {
            try {
                reflectionField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                reflectionField.setAccessible(true);
            } catch (final NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            reflectionChecked = true;
        }

        if (reflectionField != null) {
            try {
                return (Drawable) reflectionField.get(button);
            } catch (final IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the field makes every later call skip reflection and return null.
                reflectionField = null;
            }
        }
        return null;
    }

    public static void setCompoundTint(final CompoundButton button, final ColorStateList tint) {
        // Below Lollipop, a button that does not implement TintableCompoundButton is left
        // untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setButtonTintList(tint);
        } else if (button instanceof TintableCompoundButton) {
            ((TintableCompoundButton) button).setSupportButtonTintList(tint);
        }
    }
}
