/*
 * Previews the location icon settings over a fixed background image. It draws rings of set count,
 * spacing, width and color around the view center, and the pointer icon near the middle. setData
 * must run before the first draw, because onDraw reads data's fields. It rebuilds the pointer
 * bitmap only when pointer color or size changed, then updates the circle paint. It keeps its own
 * copy of the settings, so later edits to the caller's object are not seen until setData runs
 * again.
 */
package com.pellafen.susanin.views.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

import unnamed.LocationIconFactory;

public class LocationIconVisualizerView extends View {

    /**
     * Owned by this view; the previous bitmap is recycled before a new one is built.
     */
    public Bitmap iconBitmap;
    public LocationIconPreference.IconSettings data;
    public Paint bitmapPaint;
    public Paint circlePaint;

    public void setData(LocationIconPreference.IconSettings data) {
        // Compares against the stored copy; on the first call data is null, so the bitmap is
        // always built.
        if (this.data == null || this.data.pointerColor != data.pointerColor || this.data.pointerSize != data.pointerSize) {
            if (iconBitmap != null) {
                iconBitmap.recycle();
            }
            Bitmap centerBitmap = LocationIconFactory.createIconBitmap(getContext(), data, true);
            {
                Matrix matrix = new Matrix();
                // The pointer is turned 90 degrees; the unrotated source is recycled once the
                // rotated copy exists.
                matrix.setRotate(90);
                if (centerBitmap != null) {
                    iconBitmap = Bitmap.createBitmap(centerBitmap, 0, 0, centerBitmap.getWidth(), centerBitmap.getHeight(), matrix, true);
                    centerBitmap.recycle();
                }
            }
        }
        circlePaint.setColor(TrekVisualizerView.colorForCode(getContext(), data.circleColor));
        circlePaint.setStrokeWidth(data.circleWidth);

        // A field-by-field copy, so the next comparison sees the values as they were at this call.
        LocationIconPreference.IconSettings copy = new LocationIconPreference.IconSettings();
        copy.pointerSize = data.pointerSize;
        copy.pointerColor = data.pointerColor;
        copy.circleCount = data.circleCount;
        copy.circleStep = data.circleStep;
        copy.circleWidth = data.circleWidth;
        copy.circleColor = data.circleColor;
        this.data = copy;
        invalidate();
    }

    public LocationIconVisualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(R.drawable.exam_sat_here);
        bitmapPaint = new Paint();
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.circleCount > 0) {
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            float piece = getWidth() / 10f;
            // piece is a tenth of the width; circleStep 5 gives half a piece, and each further 190
            // adds a whole piece. For example, width 400 gives piece 40, and circleStep 100 gives
            // (0.5 + 95/190) * 40 = 40. With circleCount 3, the rings then have radii 40, 80 and
            // 120.
            float step = (0.5f + (((float) data.circleStep - 5) / 190)) * piece;
            for (int i = 1; i <= data.circleCount; i++) {
                canvas.drawCircle(centerX, centerY, i * step, circlePaint);
            }
        }
        if (iconBitmap != null) {
            // Subtracting a third rather than half of the width puts the bitmap's center a sixth
            // of its width right of the view center; vertically it is centered.
            canvas.drawBitmap(iconBitmap, getWidth() / 2f - (iconBitmap.getWidth() / 3f), getHeight() / 2f - (iconBitmap.getHeight() / 2f), bitmapPaint);
        }
    }
}
