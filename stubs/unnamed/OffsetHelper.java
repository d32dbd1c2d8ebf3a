// Stand-in for the Material ViewOffsetHelper: keeps a view offset from where its layout put it.
package unnamed;

import android.view.View;

public class OffsetHelper {
    public final View view;
    public int layoutTop, layoutLeft, topOffset, leftOffset;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        view.offsetTopAndBottom(topOffset - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(leftOffset - (view.getLeft() - layoutLeft));
    }
}
