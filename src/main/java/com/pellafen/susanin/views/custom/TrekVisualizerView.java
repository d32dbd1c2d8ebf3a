/*
 * Previews a track stroke as a single horizontal line across the padded area at its vertical
 * middle. The line's paint follows the current color code and track width. setColor and
 * setTrekWidth store the value and go through updatePaint, which copies both into the paint and
 * asks for a redraw. colorForCode is the static code-to-color mapping; LocationIconVisualizerView
 * also uses it for its rings.
 */
package com.pellafen.susanin.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pellafen.susanin.R;

import unnamed.ColorResources;

public class TrekVisualizerView extends View {

    public Paint paint;
    public int color = 0;
    /**
     * Field initializers run after the View constructor, so getContext is already available; this
     * red matches the default code 0.
     */
    public int paintColor = ColorResources.getColor(getContext(), R.color.red_point);
    /**
     * Used directly as the stroke width in pixels.
     */
    public int trekWidth = 7;

    public TrekVisualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(paintColor);
        paint.setStrokeWidth(trekWidth);
        updatePaint();
    }

    /**
     * Codes 1 to 8 get their own colors; any other value, including 0 and negatives, gives red.
     * Unlike BorderTextView, code 7 reads black from a resource.
     */
    public static int colorForCode(Context context, int code) {
        switch (code) {
            case 1:
                return ColorResources.getColor(context, R.color.yellow_point);
            case 2:
                return ColorResources.getColor(context, R.color.violet_point);
            case 3:
                return ColorResources.getColor(context, R.color.orange_point);
            case 4:
                return ColorResources.getColor(context, R.color.green_point);
            case 5:
                return ColorResources.getColor(context, R.color.blue_point);
            case 6:
                return ColorResources.getColor(context, R.color.blue_medium_point);
            case 7:
                return ColorResources.getColor(context, R.color.black);
            case 8:
                return Color.WHITE;
            default:
                return ColorResources.getColor(context, R.color.red_point);
        }
    }

    public final void updatePaint() {
        paint.setColor(paintColor);
        paint.setStrokeWidth(trekWidth);
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // color keeps the raw code for getColor, and paintColor holds the resolved color the paint
        // uses.
        this.paintColor = colorForCode(getContext(), color);
        updatePaint();
    }

    public int getTrekWidth() {
        return trekWidth;
    }

    public void setTrekWidth(int trekWidth) {
        this.trekWidth = trekWidth;
        updatePaint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int usableWidth = getWidth() - paddingLeft - paddingRight;
        int usableHeight = getHeight() - paddingTop - paddingBottom;

        // For example, height 40 with top padding 4 and bottom padding 8 leaves 28 usable, so the
        // line sits at y = 4 + 14 = 18.
        float startY = paddingTop + usableHeight / 2f;
        float startX = paddingLeft;

        float stopY = startY;
        float stopX = startX + usableWidth;

        // With the paint's default butt cap, the line ends exactly at the padding edges, and its
        // thickness is the stroke width.
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

}
