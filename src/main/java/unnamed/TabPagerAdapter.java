package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.l;
import androidx.fragment.app.p;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListTrekFragment;

/** The tracks list's two tabs: all tracks and the tracks on the map, with their counts. */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ListTrekFragment owner;

    public TabPagerAdapter(ListTrekFragment owner, p manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public l getItem(int position) {
        return position == 0 ? owner.allTreksFragment : owner.mapTreksFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TrekListFragment2 tab = position == 0 ? owner.allTreksFragment : owner.mapTreksFragment;
        return owner.C(position == 0 ? R.string.all_format : R.string.on_the_map_format, tab.items.size());
    }
}
