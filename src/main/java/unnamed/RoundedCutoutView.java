/*
 * A full-view overlay. It fills with a background color, draws an accent rounded rectangle, then
 * erases a rounded hole with a CLEAR paint so what lies beneath the view shows through. The
 * accent's corners are larger than the cutout's by 57 dp. Both rectangles start as a 100-pixel
 * square at 200,200 and are public fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.pellafen.susanin.R;

public final class RoundedCutoutView extends View {
    public RectF cutoutRect = new RectF(200.0f, 200.0f, 300.0f, 300.0f);
    public RectF accentRect = new RectF(200.0f, 200.0f, 300.0f, 300.0f);
    public Paint accentPaint;
    public Paint backgroundPaint;
    public Paint clearPaint;
    public int cornerRadius = 50;

    /**
     * Pixels per dp, used to scale the extra accent corner radius.
     */
    public final float density = GeoUtils.dpToPx(1.0f, getContext());

    public RoundedCutoutView(Context context) {
        super(context);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.onboadring_bg));
        backgroundPaint.setStyle(Paint.Style.FILL);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(getResources().getColor(R.color.onboadring_accent));
        accentPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // clearing pixels needs a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPaint(backgroundPaint);

        if (cutoutRect != null) {
            // Example: at density 2 with cornerRadius 50, the accent corner radius is 50 + 114 =
            // 164 px, while the cutout stays at 50.
            canvas.drawRoundRect(accentRect, cornerRadius + (57 * density), cornerRadius + (57 * density), accentPaint);
            // Drawn last so that CLEAR erases both accent and background inside the cutout.
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, clearPaint);
        }
    }
}
