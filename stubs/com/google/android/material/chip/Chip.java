// Stand-in for the Material Chip: a checkable text on a pill (its ChipDrawable g), with an optional icon.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public final a g = new a();   // the chip drawable
    ColorStateList iconTint;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        g.setColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xFFB2DFDB, 0xFFE0E0E0}));
        setBackground(g);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinHeight(pad * 8 / 3);
    }

    public void setChipBackgroundColor(ColorStateList color) {
        g.setColor(color);
    }

    public void setChipIcon(Drawable icon) {
        if (icon != null && iconTint != null) {
            icon = icon.mutate();
            icon.setTintList(iconTint);
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setChipIconResource(int res) {
        setChipIcon(res == 0 ? null : getContext().getDrawable(res));
    }

    public void setChipIconTint(ColorStateList tint) {
        iconTint = tint;
        Drawable icon = getCompoundDrawablesRelative()[0];
        if (icon != null) setChipIcon(icon);
    }
}
