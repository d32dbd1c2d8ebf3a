/*
 * Handles confirmation of a date-range picker. It takes the picked pair of millisecond bounds and
 * extends the end by one day. It then stores the pair and interval code on the fragment's filter
 * state and shows the formatted range in the fragment's interval label.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.concurrent.TimeUnit;

// Applies the picked date range to the filter
public final class DateFilterListener implements PositiveButtonListener {
    public final FilterFragment fragment;

    public DateFilterListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Pair2<Long, Long> selection = (Pair2<Long, Long>) obj;
        Log.d("FilterFragment", "setupDateFilter: selection " + selection);
        // The end of the range is moved one day forward
        final Long first = selection.first;
        // Unboxing the end bound throws NullPointerException if the picker returned no end.
        final long second = selection.second;
        final Long startMillis = first;
        // For example, an end of 1,000,000,000 ms becomes 1,086,400,000 ms.
        final Long endMillis = TimeUnit.DAYS.toMillis(1) + second;
        Pair2<Long, Long> range = new Pair2<>(startMillis, endMillis);
        fragment.filterState.interval = 5;
        fragment.filterState.dateRange = range;
        fragment.intervalText.setVisibility(View.VISIBLE);
        fragment.intervalText.setText(fragment.formatDateRange(startMillis, endMillis));
    }
}
