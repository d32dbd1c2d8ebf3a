// Stand-in for the CardView's RoundRectDrawable: a round rectangle in the card colour, inset by the
// shadow padding (elevation) when the card uses compat padding.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedCardDrawable extends Drawable {
    public float radius, elevation;
    public boolean useCompatPadding, preventCornerOverlap = true;
    public ColorStateList backgroundColor;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF rect = new RectF();

    public RoundedCardDrawable(float radius, ColorStateList color) {
        this.radius = radius;
        setColor(color);
    }

    public void setColor(ColorStateList color) {
        backgroundColor = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(backgroundColor.getColorForState(getState(), backgroundColor.getDefaultColor()));
    }

    /** Sets the drawn rectangle from the given bounds (null: the current ones). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) bounds = getBounds();
        rect.set(bounds);
        if (useCompatPadding) {
            float h = ShadowPadding.horizontal(elevation, radius, preventCornerOverlap), v = ShadowPadding.vertical(elevation, radius, preventCornerOverlap);
            rect.inset(h, v);
        }
    }

    @Override protected void onBoundsChange(Rect bounds) { updateBounds(bounds); }
    @Override public void draw(Canvas canvas) { canvas.drawRoundRect(rect, radius, radius, paint); }
    @Override public void getOutline(Outline outline) { outline.setRoundRect(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom), radius); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
