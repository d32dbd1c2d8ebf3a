/*
 * Static helpers that wrap framework calls: one sets a media URI on a MediaDescription.Builder,
 * and two read complication-drawable colors from the app's resources.
 */
package unnamed;

import android.content.res.Resources;
import android.media.MediaDescription;
import android.net.Uri;

import com.pellafen.susanin.R;

public final class ColorResources2 {

    public static void setMediaUri(final MediaDescription.Builder builder, final Uri uri) {
        builder.setMediaUri(uri);
    }

    public static int getTitleColor(final Resources resources) {
        // The null theme argument resolves the color without applying any theme attributes.
        return resources.getColor(R.color.complicationDrawable_titleColor, null);
    }

    public static int getSecondaryColor(final Resources resources) {
        return resources.getColor(R.color.complicationDrawable_rangedValueSecondaryColor, null);
    }
}
