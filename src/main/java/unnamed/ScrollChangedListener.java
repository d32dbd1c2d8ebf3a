package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/** The map description's buy button hides while the text scrolls down and shows again scrolling up. */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DescriptionMapFragment fragment;
    public final ScrollView scrollView;

    public ScrollChangedListener(DescriptionMapFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        int y = scrollView.getScrollY();
        if (fragment.fab != null) {
            if (y > fragment.currentScroll) fragment.fab.h();
            else if (y < fragment.currentScroll) fragment.fab.o();
        }
        fragment.currentScroll = y;
    }
}
