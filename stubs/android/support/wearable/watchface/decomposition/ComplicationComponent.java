// Stand-in for the Wear decomposition's complication slot: its id, bounds and drawable.
package android.support.wearable.watchface.decomposition;

import android.graphics.RectF;
import android.support.wearable.complications.rendering.ComplicationDrawable;

public final class ComplicationComponent implements WatchFaceDecomposition.DrawnComponent {
    public final int zOrder;
    public final int id;
    public final RectF bounds;
    public final ComplicationDrawable drawable;

    public ComplicationComponent(int zOrder, int id, RectF bounds, ComplicationDrawable drawable) {
        this.zOrder = zOrder;
        this.id = id;
        this.bounds = bounds;
        this.drawable = drawable;
    }

    @Override
    public int a() {
        return zOrder;
    }

    @Override
    public boolean b() {
        return true;
    }

    public RectF c() {
        return bounds;
    }

    public ComplicationDrawable d() {
        return drawable;
    }

    public int f() {
        return id;
    }
}
