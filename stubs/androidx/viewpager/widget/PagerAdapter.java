// Stand-in for the AndroidX PagerAdapter: the pages of a ViewPager, each made into its page container.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) { return null; }

    public abstract Object instantiateItem(ViewGroup container, int position);
}
