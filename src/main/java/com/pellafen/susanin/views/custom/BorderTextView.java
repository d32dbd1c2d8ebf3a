/*
 * Draws text with an outline by painting it twice through the superclass: first as a rounded-join
 * stroke in strokeColor, then as a fill in fillColor, so a contrasting border rings each glyph.
 * setColorCode turns an integer color code into both colors and asks for a redraw. The code
 * numbering matches ColorPickerView and TrekVisualizerView.colorForCode, except that here code 7
 * is plain Color.BLACK rather than a resource color. The constructor makes the text bold and
 * centered.
 */
package com.pellafen.susanin.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pellafen.susanin.R;

import unnamed.ColorResources;
import unnamed.CompatTextView;

public class BorderTextView extends CompatTextView {

    /**
     * Red fill with a white outline until setColorCode runs.
     */
    public int fillColor = Color.RED;
    public int strokeColor = Color.WHITE;

    /**
     * Codes 1 to 8 pick a fill (8 is white); any other code, including 0, falls back to red.
     */
    public void setColorCode(int code) {
        switch (code) {
            case 1:
                fillColor = ColorResources.getColor(getContext(), R.color.yellow_point);
                break;
            case 2:
                fillColor = ColorResources.getColor(getContext(), R.color.violet_point);
                break;
            case 3:
                fillColor = ColorResources.getColor(getContext(), R.color.orange_point);
                break;
            case 4:
                fillColor = ColorResources.getColor(getContext(), R.color.green_point);
                break;
            case 5:
                fillColor = ColorResources.getColor(getContext(), R.color.blue_point);
                break;
            case 6:
                fillColor = ColorResources.getColor(getContext(), R.color.blue_medium_point);
                break;
            case 7:
                fillColor = Color.BLACK;
                break;
            case 8:
                fillColor = Color.WHITE;
                break;
            default:
                fillColor = ColorResources.getColor(getContext(), R.color.red_point);
        }
        getContext();
        // Dark fills get a white outline, the rest a black one
        strokeColor = code == 0 || code == 6 || code == 7 ? Color.WHITE : Color.BLACK;
        // The colors are only read in onDraw, so a redraw is needed for the change to show.
        invalidate();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Keeps the current font family and adds the bold style.
        setTypeface(getTypeface(), Typeface.BOLD);
        setGravity(Gravity.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Outline pass first, then the fill on top of it
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The color goes through setTextColor, so the superclass draws the stroke pass in
        // strokeColor.
        setTextColor(strokeColor);
        // The width comes from a dimension resource in pixels and matters only for the STROKE
        // pass.
        paint.setStrokeWidth(getResources().getDimension(R.dimen.marker_text_stroke_width));
        super.onDraw(canvas);

        // The fill drawn second covers the inner half of the stroke, leaving only its outer band
        // visible as the border.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(fillColor);
        super.onDraw(canvas);
    }
}
