// Stand-in for the AndroidX ViewCompat padding calls: relative padding of a view.
package unnamed;

import android.view.View;

public final class ViewPaddingCompat {
    public static int getPaddingStart(View view) { return view.getPaddingStart(); }

    public static int getPaddingEnd(View view) { return view.getPaddingEnd(); }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
