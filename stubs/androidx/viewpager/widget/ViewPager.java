// Stand-in for the AndroidX ViewPager: shows one page of its adapter at a time (each page made once,
// when it or a neighbour is first shown), and tells a listener when the current page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.function.IntConsumer;

public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    FrameLayout[] pages = new FrameLayout[0];
    int current;
    public IntConsumer onPageChange;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        pages = new FrameLayout[adapter == null ? 0 : adapter.getCount()];
        current = 0;
        show();
    }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        if (pages.length == 0) return;
        item = Math.max(0, Math.min(pages.length - 1, item));
        boolean changed = item != current;
        current = item;
        show();
        if (changed && onPageChange != null) onPageChange.accept(item);
    }

    void show() {
        if (pages.length == 0) return;
        // as the real pager keeps one page on each side of the current one (offscreen limit 1)
        for (int i = Math.max(0, current - 1); i <= Math.min(pages.length - 1, current + 1); i++) {
            if (pages[i] != null) continue;
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages[i] = page;
            adapter.instantiateItem(page, i);
        }
        for (FrameLayout page : pages) if (page != null) page.setVisibility(page == pages[current] ? VISIBLE : GONE);
    }
}
