// Stand-in for the AppCompat DrawerArrowDrawable: three bars (the drawer is closed) that turn into a back
// arrow as the progress goes to 1 (the drawer is open).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    float progress;

    public ArrowDrawable(Context context) {
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(size / 12f);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float s = Math.min(b.width(), b.height()), left = b.centerX() - s / 3, right = b.centerX() + s / 3;
        float cy = b.centerY(), gap = s / 4, end = right + (left + (right - left) / 2 - right) * progress;
        canvas.drawLine(left, cy, right, cy, paint);
        // the outer bars swing from parallel to the two strokes of an arrow head at the left
        canvas.drawLine(left, cy - gap * (1 - progress), end, cy - gap, paint);
        canvas.drawLine(left, cy + gap * (1 - progress), end, cy + gap, paint);
    }

    @Override public int getIntrinsicWidth() { return size; }
    @Override public int getIntrinsicHeight() { return size; }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
