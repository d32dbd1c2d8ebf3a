/*
 * Static pass-throughs to platform APIs for window insets, document tree URIs, view elevation,
 * transition epicenters and card outline clipping; each method forwards its arguments to a single
 * framework call and makes no version checks of its own.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.transition.Transition;
import android.view.View;
import android.view.WindowInsets;

import androidx.cardview.widget.CardView;

public final class CompatUtils {

    public static int getStableInsetTop(WindowInsets insets) {
        return insets.getStableInsetTop();
    }

    /**
     * uri must be a tree URI and id a document ID inside that tree; the result addresses that
     * document's children.
     */
    public static Uri buildChildDocumentsUri(Uri uri, String id) {
        return DocumentsContract.buildChildDocumentsUriUsingTree(uri, id);
    }

    public static void setTranslationZCompat(float value, View view) {
        view.setTranslationZ(value);
    }

    public static void setEpicenterCallback(Transition transition, EpicenterCallback callback) {
        transition.setEpicenterCallback(callback);
    }

    public static void enableClipToOutline(CardView view) {
        view.setClipToOutline(true);
    }

    public static boolean isConsumed(WindowInsets insets) {
        return insets.isConsumed();
    }
}
