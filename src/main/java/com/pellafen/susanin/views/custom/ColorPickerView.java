/*
 * Shows nine color swatches, keeps one marked as selected, and exposes the choice as an integer
 * code (0 red, 1 yellow, 2 violet, 3 orange, 4 green, 5 blue, 6 dark blue, 7 black, 8 white).
 * setColor maps a code to its swatch and hands it to selectView together with the swatch marked
 * before. selectView moves the check mark and stores the new code. When the selection moves from
 * one swatch to another and colorListener is set, it also reports the new code. selectedView and
 * color are the shared state that must stay in step. All swatch clicks go to a single
 * ClickDispatcher built with this view.
 */
package com.pellafen.susanin.views.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellafen.susanin.R;

import unnamed.ClickDispatcher;
import unnamed.Consumer2;

public class ColorPickerView extends LinearLayout {
    /**
     * Code 0 selects the red swatch.
     */
    public static final int DEFAULT_CODE = 0;
    public View view;
    /**
     * Null until the constructor's setColor call marks the first swatch.
     */
    public ImageView selectedView = null;
    public int color = DEFAULT_CODE;

    /**
     * Called only when the selection moves from one swatch to another, so the constructor's first
     * selection never reaches it.
     */
    public Consumer2<Integer> colorListener;

    // Maps a swatch button id to its color code
    public static int codeForViewId(int viewId) {
        // This is the inverse of setColor's mapping; any id not listed, btnColorRed included,
        // yields 0.
        return viewId == R.id.btnColorOrange ? 3 :
                viewId == R.id.btnColorYellow ? 1 :
                viewId == R.id.btnColorGreen ? 4 :
                viewId == R.id.btnColorBlue ? 5 :
                viewId == R.id.btnColorBlueDark ? 6 :
                viewId == R.id.btnColorViolet ? 2 :
                viewId == R.id.btnColorBlack ? 7 :
                viewId == R.id.btnColorWhite ? 8 :
                0;
    }

    public ColorPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        view = View.inflate(context, R.layout.view_color_picker, this);
        OnClickListener listener = new ClickDispatcher(16, this);

        view.findViewById(R.id.btnColorRed).setOnClickListener(listener);
        view.findViewById(R.id.btnColorOrange).setOnClickListener(listener);
        view.findViewById(R.id.btnColorYellow).setOnClickListener(listener);
        view.findViewById(R.id.btnColorGreen).setOnClickListener(listener);
        view.findViewById(R.id.btnColorBlue).setOnClickListener(listener);
        view.findViewById(R.id.btnColorBlueDark).setOnClickListener(listener);
        view.findViewById(R.id.btnColorViolet).setOnClickListener(listener);
        view.findViewById(R.id.btnColorBlack).setOnClickListener(listener);
        view.findViewById(R.id.btnColorWhite).setOnClickListener(listener);

        // With color at DEFAULT_CODE and selectedView null, this marks the red swatch without
        // calling colorListener.
        setColor(color);
    }

    /**
     * Marking saves the swatch's color drawable into the background and puts a check icon on top.
     * The icon is tinted black on light swatches and white on red, dark blue, violet and black.
     * Reselecting the marked swatch leaves its images alone but still rewrites color.
     */
    public final void selectView(ImageView incoming, ImageView selection) {
        if (selection == null || selection.getId() != incoming.getId()) {
            incoming.setBackgroundDrawable(incoming.getDrawable());
            incoming.setImageResource(R.drawable.ic_check_white_24dp);
            incoming.setColorFilter(
                    incoming.getId() == R.id.btnColorOrange ||
                    incoming.getId() == R.id.btnColorYellow ||
                    incoming.getId() == R.id.btnColorGreen ||
                    incoming.getId() == R.id.btnColorBlue ||
                    incoming.getId() == R.id.btnColorWhite
                    ? Color.BLACK : Color.WHITE);
        }
        if (selection != null && selection.getId() != incoming.getId()) {
            // Undoes the marking: the color saved in the background becomes the image again and
            // the background is cleared.
            selection.clearColorFilter();
            selection.setImageDrawable(selection.getBackground());
            selection.setBackgroundDrawable(null);

            if (colorListener != null) {
                // marked before the listener runs, so a listener that sets the colour back finds it chosen
                selectedView = incoming;
                colorListener.accept(codeForViewId(incoming.getId()));
            }
        }
        // Assigned last, so colorListener.accept runs while color still holds the previous code.
        color = codeForViewId(incoming.getId());
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // Any code outside 1 to 8, 0 included, lands on the red swatch.
        ImageView incoming = view.findViewById(
                color == 3 ? R.id.btnColorOrange :
                color == 1 ? R.id.btnColorYellow :
                color == 4 ? R.id.btnColorGreen :
                color == 5 ? R.id.btnColorBlue :
                color == 6 ? R.id.btnColorBlueDark :
                color == 2 ? R.id.btnColorViolet :
                color == 7 ? R.id.btnColorBlack :
                color == 8 ? R.id.btnColorWhite :
                R.id.btnColorRed);
        selectView(incoming, selectedView);
        // Stored after selectView, so the next call compares against this swatch.
        selectedView = incoming;
    }

}
