// Stand-in for the Material AppBarLayout: a vertical LinearLayout that slides up out of sight when collapsed.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** setExpanded(expanded, animate, force) */
    public void b(boolean expanded, boolean animate, boolean force) {
        float y = expanded ? 0 : -getHeight();
        if (animate) animate().translationY(y).setDuration(200).start();
        else setTranslationY(y);
    }
}
