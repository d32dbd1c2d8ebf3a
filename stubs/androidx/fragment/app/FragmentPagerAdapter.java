// Stand-in for the AndroidX FragmentPagerAdapter: each page is the fragment getItem gives, added by the
// manager into the page's container.
package androidx.fragment.app;

import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    final p manager;

    public FragmentPagerAdapter(p manager) {
        this.manager = manager;
    }

    public abstract l getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        l fragment = getItem(position);
        a transaction = new a(manager);
        transaction.e(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        transaction.i();
        return fragment;
    }
}
