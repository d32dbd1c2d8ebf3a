/*
 * Click handler shared by two FilterFragment controls, told apart by action. Action 0 empties the
 * tag filter and clears the date filter. Any other value logs the click and resets the date chip
 * group, but only when the fragment's filter state holds no date range.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Collections;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterFragment fragment;

    public FilterClickListener(FilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                FilterFragment fragment = this.fragment;
                int defaultOption = FilterFragment.DEFAULT_OPTION;
                fragment.tagFilter.setTags(Collections.emptyList());
                fragment.clearDateFilter(true);
                break;
            default:
                FilterFragment host = this.fragment;
                int option = FilterFragment.DEFAULT_OPTION;
                Log.d("FilterFragment", "setupDateFilter: addOnNegativeButtonClickListener ");
                if(host.filterState.dateRange == null) {
                    host.dateChipGroup.reset();
                }
                break;
        }
    }
}
