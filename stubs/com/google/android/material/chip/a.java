// Stand-in for the Material ChipDrawable (obfuscated name a): a rounded pill in the chip's background colour.
package com.google.android.material.chip;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class a extends GradientDrawable {
    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        setCornerRadius(r.height() / 2f);
    }
}
