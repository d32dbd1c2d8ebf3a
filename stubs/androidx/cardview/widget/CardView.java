// Stand-in for the AndroidX CardView: a FrameLayout on a rounded card background made by the card impl
// (unnamed.RoundedCardDelegate) through its delegate CardView$a; radius, elevation and colour come from
// app:cardCornerRadius, app:cardElevation and app:cardBackgroundColor.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.RoundedCardDelegate;

public class CardView extends FrameLayout {
    static final String APP = "http://schemas.android.com/apk/res-auto";
    final Rect content = new Rect(), shadow = new Rect();
    final CardView$a delegate = new CardView$a(this);

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        float density = getResources().getDisplayMetrics().density;
        float radius = dimension(attrs, "cardCornerRadius", 2 * density), elevation = dimension(attrs, "cardElevation", 2 * density);
        int color = 0xFFFFFFFF;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(APP, "cardBackgroundColor", 0);
            color = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(APP, "cardBackgroundColor", color);
        }
        new RoundedCardDelegate().setupCard(delegate, context, ColorStateList.valueOf(color), radius, elevation, elevation);
    }

    float dimension(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) return fallback;
        int res = attrs.getAttributeResourceValue(APP, name, 0);
        if (res != 0) return getResources().getDimension(res);
        String value = attrs.getAttributeValue(APP, name);
        if (value == null) return fallback;
        float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
        return value.endsWith("px") ? number : number * getResources().getDisplayMetrics().density;
    }

    public boolean getUseCompatPadding() {
        return false;
    }

    public boolean getPreventCornerOverlap() {
        return true;
    }
}
