package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.l;
import androidx.fragment.app.p;

import com.pellafen.susanin.R;

/** The routes list's two tabs: all routes and the routes shown on the map, with their counts. */
public final class TreksPagerAdapter extends FragmentPagerAdapter {
    public final TrekListFragment owner;

    public TreksPagerAdapter(TrekListFragment owner, p manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public l getItem(int position) {
        return position == 0 ? owner.allTreksList : owner.mapTreksList;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TrekListFragment3 tab = position == 0 ? owner.allTreksList : owner.mapTreksList;
        return owner.getString(position == 0 ? R.string.all_format : R.string.on_the_map_format, tab.treks.size());
    }
}
