// Stand-in for the Material TabLayout: a row of tabs (one selected) that fires the tab-selected listeners;
// set up with a ViewPager it shows the pager's page titles and follows and moves its current page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> a());
        }

        /** select */
        public void a() { selectTab(this); }

        /** setText */
        public Tab b(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Tab setText(CharSequence text) { return b(text); }

        public int getPosition() { return tabs.indexOf(this); }
    }

    final ArrayList<Tab> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** TabItems from a layout become tabs. */
    @Override
    public void addView(android.view.View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) addTab(new Tab().b(((TabItem) child).text));
        else super.addView(child, index, params);
    }

    void addTab(Tab tab) {
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) selectTab(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) { listeners.add(listener); }

    /** getTabAt */
    public Tab g(int index) { return getTabAt(index); }

    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public int getSelectedTabPosition() { return selected == null ? -1 : tabs.indexOf(selected); }

    public void removeTabAt(int index) {
        Tab tab = tabs.remove(index);
        removeView(tab.view);
        if (tab == selected) {
            selected = null;
            if (!tabs.isEmpty()) selectTab(tabs.get(Math.max(0, index - 1)));
        }
    }

    void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old != null) l.onTabUnselected(old);
            l.onTabSelected(tab);
        }
    }

    /** A tab per page of the pager, titled by its adapter; the tabs and the pager follow each other. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        if (pager.getAdapter() != null) {
            for (int i = 0; i < pager.getAdapter().getCount(); i++) addTab(new Tab().b(pager.getAdapter().getPageTitle(i)));
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) selectTab(current);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override public void onTabSelected(Tab tab) { pager.setCurrentItem(tab.getPosition()); }
            @Override public void onTabUnselected(Tab tab) { }
            @Override public void onTabReselected(Tab tab) { }
        });
        pager.onPageChange = position -> {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selected) selectTab(tab);
        };
    }
}
