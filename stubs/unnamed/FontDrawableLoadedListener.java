// Stand-in for the Wear decomposition renderer's font loader: keeps the loaded font as the component's digit drawable.
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.support.wearable.watchface.decomposition.FontComponent;


public final class FontDrawableLoadedListener implements Icon.OnDrawableLoadedListener {
    public final WatchFaceDrawable owner;
    public final FontComponent font;

    public FontDrawableLoadedListener(WatchFaceDrawable owner, FontComponent font) {
        this.owner = owner;
        this.font = font;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        owner.fontDrawables.put(font.a(), new DigitDrawable(drawable));
        owner.invalidateSelf();
    }
}
