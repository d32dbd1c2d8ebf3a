// Stand-in for the AppCompat ActionMenuItemView: a TextView.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuItemView extends android.widget.TextView {
    public ActionMenuItemView(Context context) {
        super(context);
    }

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
