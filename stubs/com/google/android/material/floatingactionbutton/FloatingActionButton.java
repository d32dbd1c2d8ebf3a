// Stand-in for the Material FloatingActionButton: an ImageButton that shows and hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show */
    public void o() {
        setVisibility(VISIBLE);
    }

    /** hide */
    public void h() {
        setVisibility(GONE);
    }

    /** The pressed-state colour: a tint while pressed. */
    public void setRippleColor(int color) {
        ColorStateList base = getBackgroundTintList();
        int normal = base != null ? base.getDefaultColor() : 0xFF888888;
        setBackgroundTintList(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{color, normal}));
    }
}
