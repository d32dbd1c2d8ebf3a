/*
 * Combines a TrekVisualizerView preview with a width seek bar, plus and minus buttons, and a
 * ColorPickerView. setColor and setTrekWidth push a value to both the preview and its control.
 * getColor and getTrekWidth read back from the preview. Seek bar changes, button clicks and color
 * picks go to listener objects that receive this chooser.
 */
package com.pellafen.susanin.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.prefs.TrackPropertyListener;

import unnamed.ClickDispatcher2;
import unnamed.Consumer2;
import unnamed.DemoClickListener;
import unnamed.DispatchingConsumer2;
import unnamed.TrekSizeChangeListener;

public class TrekPropertyChooser extends LinearLayout {
    public static final int DEFAULT_WIDTH = 0;

    public SeekBar sizeSeekBar;
    public TrekVisualizerView visualizer;

    public ColorPickerView colorPicker;
    public int color;

    public Consumer2 listener;

    public void setColor(int color) {
        visualizer.setColor(color);
        colorPicker.setColor(color);
    }

    public int getColor() {
        return visualizer.getColor();
    }

    public void setTrekWidth(int trekWidth) {
        visualizer.setTrekWidth(trekWidth);
        // The bar position is the width minus one, so progress 0 means width 1; the sizeText set
        // in the constructor uses the same offset.
        sizeSeekBar.setProgress(trekWidth - 1);
    }

    public int getTrekWidth() {
        return visualizer.getTrekWidth();
    }

    public TrekPropertyChooser(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View v = View.inflate(context, R.layout.view_trek_property_chooser, this);
        sizeSeekBar = v.findViewById(R.id.sizeSeekBar);
        visualizer = v.findViewById(R.id.trekVisualizerView);

        TextView sizeText = v.findViewById(R.id.sizeText);
        sizeText.setText(String.valueOf(sizeSeekBar.getProgress() + 1));
        sizeSeekBar.setOnSeekBarChangeListener(new TrekSizeChangeListener(this, sizeText));

        v.findViewById(R.id.btnPlus).setOnClickListener(new ClickDispatcher2(13, this));
        v.findViewById(R.id.btnMinus).setOnClickListener(new DemoClickListener(8, this));

        colorPicker = v.findViewById(R.id.colorPiker);
        // color has not been assigned yet and is 0, so the picker stays on the red swatch.
        colorPicker.setColor(color);
        // Installed after the initial setColor, so that call cannot report back through it.
        colorPicker.colorListener = new DispatchingConsumer2(3, this);
    }
}
