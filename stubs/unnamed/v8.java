// Stand-in for the Material BadgeDrawable (obfuscated name v8; BadgeDrawable extends it): a red dot, or a
// number on a red circle, at the top end corner of its anchor, drawn in the anchor's overlay or as its
// custom parent's foreground.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class v8 extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float radius;
    public final State k = new State();   // savedState
    FrameLayout customParent;
    View anchor;
    float centerX, centerY;

    /** SavedState: the number (0: a plain dot), the horizontal (p) and vertical (q) offset */
    public static class State {
        public int number, p, q;
    }

    public v8(Context context) {
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFD32F2F);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(radius * 2.5f);
    }

    /** setNumber */
    public void g(int number) {
        k.number = Math.max(0, number);
        i();
    }

    /** updateCenterAndBounds: from the anchor, the number and the offsets */
    public void i() {
        if (anchor == null) {
            invalidateSelf();
            return;
        }
        Rect rect = new Rect();
        anchor.getDrawingRect(rect);
        float r = k.number > 0 ? radius * 2 : radius;
        centerX = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? rect.left + r + k.p : rect.right - r - k.p;
        centerY = rect.top + r + k.q;
        invalidateSelf();
    }

    /** updateBadgeCoordinates(anchor, customParent) */
    public void h(View anchor, FrameLayout parent) {
        customParent = parent;
        this.anchor = anchor;
        i();
    }

    /** getCustomBadgeParent */
    public FrameLayout d() {
        return customParent;
    }

    @Override
    public void draw(Canvas canvas) {
        if (k.number == 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
            return;
        }
        canvas.drawCircle(centerX, centerY, radius * 2, paint);
        canvas.drawText(k.number > 99 ? "99+" : String.valueOf(k.number), centerX, centerY - (text.descent() + text.ascent()) / 2, text);
    }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
