// Stand-in for the AndroidX GridLayoutManager: rows of F (span count) items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int F;        // mSpanCount
    public SpanSizeLookup K;   // mSpanSizeLookup: null gives every item one span

    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public GridLayoutManager(int spanCount) {
        super(1);
        F = spanCount;
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    @Override
    int spans() { return F; }

    @Override
    int spanSize(int position) { return K == null ? 1 : K.getSpanSize(position); }
}
