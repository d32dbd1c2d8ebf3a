/*
 * Filters an IconPickerFragment's icon adapter as the search text changes.
 */
package unnamed;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.l {

    public final IconPickerFragment owner;

    /**
     * Logs the query, lowercases it with the default locale and filters the adapter with it, then
     * returns false; owner.u() is called and its result ignored.
     */
    @Override
    public final boolean a(String query) {
        Log.d(IconPickerFragment.TAG, "onQueryTextChange: " + query);
        IconPickerFragment.IconAdapter adapter = this.owner.adapter;
        String lowerCaseQuery = query.toLowerCase();
        this.owner.u();
        adapter.filter(lowerCaseQuery);
        return false;
    }

    public SearchQueryListener(IconPickerFragment iconPickerFragment) {
        this.owner = iconPickerFragment;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
