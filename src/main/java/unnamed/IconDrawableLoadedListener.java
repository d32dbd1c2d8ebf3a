/*
 * Receives an Icon's loaded Drawable, wraps it in a RotateDrawable set up by RotationStartHelper
 * and RotationEndHelper, stores it in the owner's iconDrawables map under the icon, replacing any
 * earlier entry, and invalidates the owner so it redraws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.util.ArrayMap;

public final class IconDrawableLoadedListener implements Icon.OnDrawableLoadedListener {
    public final Icon icon;
    public final WatchFaceDrawable owner;

    public IconDrawableLoadedListener(WatchFaceDrawable watchFaceDrawable, Icon icon) {
        this.owner = watchFaceDrawable;
        this.icon = icon;
    }

    public final void onDrawableLoaded(Drawable drawable) {
        RotateDrawable rotateDrawable = new RotateDrawable();
        rotateDrawable.setDrawable(drawable);
        RotationStartHelper.apply(rotateDrawable);
        RotationEndHelper.apply(rotateDrawable);
        ((ArrayMap) this.owner.iconDrawables).put(this.icon, rotateDrawable);
        this.owner.invalidateSelf();
    }
}
