// Stand-in for the AppCompat ContentFrameLayout: a FrameLayout that tells its attach listener (a).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContentFrameLayout extends FrameLayout {
    /** OnAttachListener */
    public interface a {
    }

    public ContentFrameLayout(Context context) {
        super(context);
    }

    public ContentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
