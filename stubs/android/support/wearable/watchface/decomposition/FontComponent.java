// Stand-in for the Wear decomposition's digit font: an image of the digits 0-9 stacked top to bottom.
package android.support.wearable.watchface.decomposition;

import android.graphics.drawable.Icon;

public final class FontComponent {
    public final int id;
    public final Icon image;

    public FontComponent(int id, Icon image) {
        this.id = id;
        this.image = image;
    }

    public int a() {
        return id;
    }

    public Icon e() {
        return image;
    }
}
