// Stand-in for the AndroidX LinearLayoutManager: one item per row (orientation 1) or per column (0).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public int x;        // mPendingScrollPosition
    public int y_2;      // mPendingScrollPositionOffset
    public d z;          // mPendingSavedState
    final int orientation;

    /** SavedState: b = the anchor position */
    public static class d {
        public int b = -1;
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(1);
    }

    @Override
    int orientation() { return orientation; }

    /** findLastVisibleItemPosition: the last item showing on screen, -1 if none. */
    public int G0() {
        if (view == null) return -1;
        for (int i = view.holders.size() - 1; i >= 0; i--) {
            if (view.holders.get(i).a.getGlobalVisibleRect(new android.graphics.Rect())) return i;
        }
        return -1;
    }

    @Override
    public void g0() {
        super.g0();
        if (view != null) view.scrollToPosition(x);
    }
}
