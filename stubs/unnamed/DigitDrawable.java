// Stand-in for the Wear decomposition's digit drawable: draws one digit cut from a font image of 0-9 stacked top to bottom.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;


public final class DigitDrawable extends Drawable {
    public final Drawable font;
    public int digit;

    public DigitDrawable(Drawable font) {
        this.font = font;
    }

    @Override
    public int getIntrinsicWidth() {
        return font.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return font.getIntrinsicHeight() / 10;
    }

    @Override
    public void draw(Canvas canvas) {
        if (digit < 0 || digit > 9) {
            return;
        }
        Rect b = getBounds();
        canvas.save();
        canvas.clipRect(b);
        font.setBounds(b.left, b.top - digit * b.height(), b.right, b.top + (10 - digit) * b.height());
        font.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        font.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        font.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
