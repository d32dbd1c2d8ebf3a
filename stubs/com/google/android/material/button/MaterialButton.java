// Stand-in for the Material MaterialButton: a Button whose background the button helper
// (unnamed.MaterialButtonHelper) makes: a rounded shape in the background tint with a stroke and a ripple
// (app:cornerRadius, app:strokeWidth, app:strokeColor, app:rippleColor, android:backgroundTint).
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import unnamed.MaterialButtonHelper;
import unnamed.ShapeAppearance;

public class MaterialButton extends Button {
    static final String APP = "http://schemas.android.com/apk/res-auto", ANDROID = "http://schemas.android.com/apk/res/android";

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        MaterialButtonHelper helper = new MaterialButtonHelper(this, new ShapeAppearance(size(attrs, "cornerRadius", 4 * density)));
        helper.strokeWidth = (int) size(attrs, "strokeWidth", 0);
        helper.strokeColor = colors(attrs, APP, "strokeColor", null);
        helper.rippleColor = colors(attrs, APP, "rippleColor", ColorStateList.valueOf(0x40FFFFFF));
        helper.backgroundTint = colors(attrs, ANDROID, "backgroundTint", ColorStateList.valueOf(0xFF00897B));
        helper.updateBackground();
    }

    float size(AttributeSet attrs, String name, float fallback) {
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(APP, name, 0);
        return res != 0 ? getResources().getDimension(res) : fallback;
    }

    ColorStateList colors(AttributeSet attrs, String ns, String name, ColorStateList fallback) {
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, name, 0);
        return res != 0 ? getContext().getColorStateList(res) : fallback;
    }

    /** setInternalBackground: the background the button helper made */
    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }
}
