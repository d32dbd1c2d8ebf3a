// Stand-in for the Wear decomposition's image: an icon placed in bounds, turned by the time of day.
package android.support.wearable.watchface.decomposition;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Icon;

public final class ImageComponent implements WatchFaceDecomposition.DrawnComponent {
    public final int zOrder;
    public final Icon icon;
    public final RectF bounds;
    public final PointF pivot;
    public final float offsetDegrees;
    public final float degreesPerDay;
    public final float degreesPerStep;

    public ImageComponent(int zOrder, Icon icon, RectF bounds, PointF pivot, float offsetDegrees, float degreesPerDay, float degreesPerStep) {
        this.zOrder = zOrder;
        this.icon = icon;
        this.bounds = bounds;
        this.pivot = pivot;
        this.offsetDegrees = offsetDegrees;
        this.degreesPerDay = degreesPerDay;
        this.degreesPerStep = degreesPerStep;
    }

    @Override
    public int a() {
        return zOrder;
    }

    @Override
    public boolean b() {
        return true;
    }

    /** Bounds, as fractions of the face. */
    public RectF c() {
        return bounds;
    }

    public float d() {
        return degreesPerDay;
    }

    public float e() {
        return degreesPerStep;
    }

    public Icon f() {
        return icon;
    }

    public float g() {
        return offsetDegrees;
    }

    public PointF h() {
        return pivot;
    }
}
