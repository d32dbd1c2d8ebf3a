// Stand-in for the Material ViewUtils: a view's padding kept relative to its layout direction, and the
// callback that applies window insets to it.
package unnamed;

import android.view.View;

public final class ViewUtil {
    /** OnApplyWindowInsetsListener of the padding helper: the callback that gets the insets. */
    public interface PaddingListener {
    }

    /** RelativePadding: the padding a view had before insets were added. */
    public static final class RelativePadding {
        public int start, top, end, bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
