// Stand-in for the AppCompat Toolbar: the framework android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** AppCompat's content insets holder (the code sets its absolute left/right; apply with setContentInsetsAbsolute). */
    public unnamed.RtlSpacingHelper mContentInsets;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
