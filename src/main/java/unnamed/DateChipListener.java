package unnamed;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.pellafen.susanin.R;

/** Kind 5: the filter's date chips: day, week, month, year back from now (1..4), or a custom range picked in the calendar (5); none clears the date filter. */
public final class DateChipListener implements ChipGroup.c {
    public final int kind;
    public final FilterFragment fragment;

    public DateChipListener(int kind, FilterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(int checkedId) {
        int interval = checkedId == R.id.chipIntervalDay ? 1 : checkedId == R.id.chipIntervalWeek ? 2 : checkedId == R.id.chipIntervalMonth ? 3
                : checkedId == R.id.chipIntervalYear ? 4 : checkedId == R.id.chipIntervalCustom ? 5 : 0;
        if (interval == 0) {
            fragment.clearDateFilter(false);
        } else if (interval == 5) {
            fragment.showDatePicker();
        } else {
            fragment.filterState.interval = interval;
            fragment.filterState.dateRange = null;
            fragment.intervalText.setText(null);
            fragment.intervalText.setVisibility(View.GONE);
        }
    }
}
