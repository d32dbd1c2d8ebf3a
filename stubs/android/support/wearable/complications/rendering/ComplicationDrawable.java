// Stand-in for the Wear complication renderer: draws the complication's border (dashed in style 2) and its icon.
package android.support.wearable.complications.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.wearable.complications.ComplicationData;

public class ComplicationDrawable extends Drawable {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dashWidth;
    private int dashGap;
    private int borderStyle = 1;
    private Context context;
    private ComplicationData data;
    public long currentTimeMillis;
    public boolean ambient;
    public boolean lowBitAmbient;
    public boolean burnInProtection;

    public ComplicationDrawable() {
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(1f);
        border.setColor(0xFFFFFFFF);
    }

    public ComplicationDrawable(Context context) {
        this();
        this.context = context;
    }

    public ComplicationDrawable(ComplicationDrawable other) {
        this(other.context);
        border.setColor(other.border.getColor());
        dashWidth = other.dashWidth;
        dashGap = other.dashGap;
        borderStyle = other.borderStyle;
        setBounds(other.getBounds());
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setBorderColorActive(int color) {
        border.setColor(color);
    }

    public void setBorderDashWidthActive(int width) {
        dashWidth = width;
    }

    public void setBorderDashGapActive(int gap) {
        dashGap = gap;
    }

    public void setBorderStyleActive(int style) {
        borderStyle = style;
    }

    public void setComplicationData(ComplicationData data) {
        this.data = data;
        invalidateSelf();
    }

    public void setCurrentTimeMillis(long time) {
        currentTimeMillis = time;
    }

    public void setInAmbientMode(boolean ambient) {
        this.ambient = ambient;
    }

    public void setLowBitAmbient(boolean lowBitAmbient) {
        this.lowBitAmbient = lowBitAmbient;
    }

    public void setBurnInProtection(boolean burnInProtection) {
        this.burnInProtection = burnInProtection;
    }

    @Override
    public void draw(Canvas canvas) {
        if (borderStyle != 0) {
            border.setPathEffect(borderStyle == 2 && dashWidth > 0 ? new DashPathEffect(new float[]{dashWidth, dashGap}, 0) : null);
            canvas.drawOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, border);
        }
        if (data != null && data.c() != null && context != null) {
            Drawable icon = data.c().loadDrawable(context);
            if (icon != null) {
                int w = getBounds().width() / 2;
                int h = getBounds().height() / 2;
                icon.setBounds(getBounds().centerX() - w / 2, getBounds().centerY() - h / 2, getBounds().centerX() + w / 2, getBounds().centerY() + h / 2);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        border.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        border.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
