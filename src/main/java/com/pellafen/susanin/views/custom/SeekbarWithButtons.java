/*
 * Shows a titled seek bar with plus and minus buttons, where each bar position stands for the
 * value minValue + progress * step. setup sets the range and shows the current value with a
 * suffix. Bar changes and button clicks go to listener objects built with this view.
 */
package com.pellafen.susanin.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pellafen.susanin.R;

import unnamed.ActionClickListener;
import unnamed.CancelClickListener;
import unnamed.Callback2;
import unnamed.SeekbarWithButtonsChangeListener;

public class SeekbarWithButtons extends LinearLayout {

    public Callback2<Integer> listener;
    public SeekBar seekBar;
    public TextView titleView;
    public TextView valueView;
    public int step;
    public int minValue;
    public String suffix;

    public SeekbarWithButtons(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = View.inflate(context, R.layout.view_custom_seekbar, this);
        seekBar = view.findViewById(R.id.seekBar);
        titleView = view.findViewById(R.id.tvTitleSmall);
        valueView = view.findViewById(R.id.tvValue);
        seekBar.setOnSeekBarChangeListener(new SeekbarWithButtonsChangeListener(this));
        view.findViewById(R.id.btnPlus).setOnClickListener(new ActionClickListener(9, this));
        view.findViewById(R.id.btnMinus).setOnClickListener(new CancelClickListener(15, this));
    }

    @SuppressLint("SetTextI18n")
    public final void setup(int step, int minLimit, int maxLimit, int value, String title, String suffix) {
        this.step = step;
        this.minValue = minLimit;
        // Progress counts steps, and integer division drops a partial last step. For example, step
        // 5, min 10, max 52 gives max 8, so the top value is 50.
        seekBar.setMax((maxLimit - minLimit) / step);
        // The value is rounded down to a step: step 5, min 10, value 23 gives progress 2, shown as
        // 20. step must not be zero.
        seekBar.setProgress((value - minLimit) / step);
        this.suffix = suffix;
        titleView.setText(title);
        // Built from the progress, not from value, so it shows the rounded value.
        valueView.setText((seekBar.getProgress() * step + minValue) + suffix);
    }
}
