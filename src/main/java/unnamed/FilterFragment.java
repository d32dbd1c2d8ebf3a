/*
 * Screen for editing the app-wide filter: tag chips, a hide option and a date interval. onCreate
 * takes the FilterState stored on App, creating it on first use, so every instance of this
 * fragment edits the same object. onCreateView sets the chips from that state and only then
 * attaches listeners. Each listener is a separate class given an integer code and this fragment.
 * onPause writes the tag and date choices to preferences under two keys. showDatePicker opens a
 * range picker limited to days up to today, and clearDateFilter resets the interval and the range
 * together.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.util.Calendar;
import java.util.Collections;

public class FilterFragment extends BaseFragment3 implements BackPressHandler
{
	/**
	 * Only option 1 is checked in onCreateView, so this value and any other leave the layout's
	 * default option chip.
	 */
	public static final int DEFAULT_OPTION = 0;

	public FilterState filterState;
	public TagFilter tagFilter;

	public ChipGroup dateChipGroup;
	public TextView intervalText;
	public DestroyCallback onDestroyCallback;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		App app = App.instance;
		// Created lazily on the App so the filter outlives this fragment and is shared with
		// anything else reading App.filterState.
		if (app.filterState == null)
			app.filterState = new FilterState(app);
		filterState = app.filterState;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_filter, container, false);
		view.findViewById(R.id.btnBack).setOnClickListener( new CancelClickListener(13, this));
		view.findViewById(R.id.btnClearAll).setOnClickListener( new FilterClickListener(this, 0));
		view.findViewById(R.id.btnClearTags).setOnClickListener( new ClickDispatcher(14, this));
		ChipGroup chipGroupTags = view.findViewById(R.id.chipGroupTags);
		View btnNoTags = view.findViewById(R.id.btnNoTags);
		ChipGroup filterOptions = view.findViewById(R.id.chipGroupOptions);

		if (filterState.option == 1)
			filterOptions.check(R.id.chipOptionHide);

		filterOptions.setOnCheckedChangeListener( new MultiTaskHandler(10, this));

		// Built after the tag chip group and no-tags button are found, because it receives them;
		// init runs on every view creation, since the views are new each time.
		tagFilter = new TagFilter(requireContext(), getLayoutInflater(), 0, chipGroupTags, btnNoTags, (short) 1, filterState);
		tagFilter.init();

		dateChipGroup = view.findViewById(R.id.chipGroupOptionsByDate);
		intervalText = view.findViewById(R.id.tvFilterInterval);

		// check the chip of the saved interval
		int checkedId = filterState.interval;
		Log.d("FilterFragment", "setCheckedDateRangeById: "+checkedId);

		// Interval codes 1 to 5 map to the day, week, month, year and custom chips; 0 or any other
		// value leaves no chip checked.
		switch (checkedId)
		{
			case 1:
				dateChipGroup.check( R.id.chipIntervalDay);
				break;
			case 2:
				dateChipGroup.check(R.id.chipIntervalWeek);
				break;
			case 3:
				dateChipGroup.check(R.id.chipIntervalMonth);
				break;
			case 4:
				dateChipGroup.check(R.id.chipIntervalYear);
				break;
			case 5:
				dateChipGroup.check(R.id.chipIntervalCustom);
				break;
			default:
				dateChipGroup.clearCheck();
				break;
		}

		// Expects dateRange to be set whenever the interval is 5, since its first and second
		// values are read here.
		if (filterState.interval == 5)
		{
			intervalText.setVisibility(View.VISIBLE);
			intervalText.setText(formatDateRange(filterState.dateRange.first, filterState.dateRange.second));
		}

		// Attached after the saved chip is checked, so restoring the state does not fire this
		// listener.
		dateChipGroup.setOnCheckedChangeListener(new DateChipListener(5, this));
		intervalText.setOnClickListener( new ClickDispatcher2(12, this));
		view.findViewById(R.id.btnClearDate).setOnClickListener( new DemoClickListener(7, this));

		return view;
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		// A null id array stores null and drops the saved tags. Otherwise the value is option,
		// underscore, then ids joined by commas. For example, option 1 with tags 3 and 7 gives
		// "1_3,7", and an empty array gives "1_".
		int[] tagIds = TagFilter.toIdArray(filterState.tagFilter);
		String tagList;
		if (tagIds == null)
			tagList = null;
		else
			tagList = TextUtils.join(",", tagIds.length == 0 ? Collections.emptyList() : new IntArrayList(tagIds, 0, tagIds.length));
		String tagState = tagList == null ? null : filterState.option + "_" + tagList;
		filterState.prefs.edit().putString("filter_point_t", tagState).apply();

		// custom interval is saved as "start,end", any other one as its number
		String dateState = null;
		int interval = filterState.interval;
		// Example: a custom range from 1000 to 2000 saves "1000,2000", interval 3 saves "3", and 0
		// saves null. Interval 5 with no range fails the first test and saves "5".
		if (interval == 5 && filterState.dateRange != null)
			dateState = String.valueOf(filterState.dateRange.first) + "," + String.valueOf(filterState.dateRange.second);
		else if (interval != 0)
			dateState = String.valueOf(interval);
		filterState.prefs.edit().putString("filter_point_d", dateState).apply();
	}

	public final void showDatePicker()
	{
		final RangeDateSelector dateSelector = new RangeDateSelector();
		CalendarConstraints.Builder calendarBuilder = new CalendarConstraints.Builder();
		long upperBound = CalendarUtil.today().getTimeInMillis();
		// only days up to and including today can be picked
		DateValidatorPointBackward constraints = DateValidatorPointBackward.before(upperBound);
		calendarBuilder.setValidator(constraints);
		CalendarConstraints calendarConstraints = calendarBuilder.build();

		// Seeds the picker with the current range so it opens with that range already selected.
		Pair2<Long, Long> selection = filterState.dateRange;
		if (selection != null)
			dateSelector.setSelection(selection);

		// open at the first selected day, else at the current month if it lies within the bounds
		if (calendarConstraints.openAt == null)
		{
			long start = calendarConstraints.start.timeInMillis;
			long end = calendarConstraints.end.timeInMillis;
			long firstDay;
			Month openAt;
			// Only the first selected day is tried, and it must lie within the constraints' start
			// and end to be used.
			if (!dateSelector.getSelectedDays().isEmpty() && (firstDay = dateSelector.getSelectedDays().iterator().next()) >= start && firstDay <= end)
			{
				openAt = Month.create(firstDay);
			}
			else
			{
				Calendar calendar = CalendarUtil.today();
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				Calendar monthStart = CalendarUtil.dayCopy(calendar);
				monthStart.get(Calendar.MONTH);
				monthStart.get(Calendar.YEAR);
				monthStart.getMaximum(Calendar.DAY_OF_WEEK);
				monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
				long monthStartMillis = monthStart.getTimeInMillis();
				// If the current month's first day falls outside the bounds, the picker opens at
				// the start bound instead.
				openAt = Month.create(start <= monthStartMillis && monthStartMillis <= end ? monthStartMillis : start);
			}
			calendarConstraints.openAt = openAt;
		}

		MaterialDatePicker<Pair2<Long, Long>> picker = new MaterialDatePicker<>();
		Bundle arguments = new Bundle();
		arguments.putInt("OVERRIDE_THEME_RES_ID", 0);
		arguments.putParcelable("DATE_SELECTOR_KEY", dateSelector);
		arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
		arguments.putInt("TITLE_TEXT_RES_ID_KEY", R.string.title_date_range_picker);
		arguments.putCharSequence("TITLE_TEXT_KEY", null);
		arguments.putInt("INPUT_MODE_KEY", 0);
		picker.setArguments(arguments);
		// Confirming goes to DateFilterListener and cancelling to FilterClickListener with code 1;
		// the picker is shown in the parent's fragment manager without a tag.
		picker.addOnPositiveButtonClickListener( new DateFilterListener(this));
		picker.addOnNegativeButtonClickListener( new FilterClickListener(this, 1));
		picker.show(getParentFragmentManager(), null);
	}

	public final String formatDateRange(Long startDate, Long endDate)
	{
		String dateStart = DateFormats.localizedDateFormat.format(startDate);
		String dateEnd;

		// An open-ended range shows the "now" text in place of an end date.
		if (endDate == null)
			dateEnd = getString(R.string.end_date_now);
		else
			dateEnd = DateFormats.localizedDateFormat.format(endDate);

		return getString(R.string.interval_custom_format, dateStart, dateEnd);
	}

	@Override
	public final boolean onBackPressed() {
		goBack();
		// Returning true marks the back press as handled after goBack has run.
		return true;
	}

	/**
	 * With updateChips false, the chip group keeps its check, but the text is still hidden and the
	 * interval and range are still cleared. Interval 0 then makes onPause save null for the date.
	 */
	public final void clearDateFilter(boolean updateChips)
	{
		if (updateChips)
			dateChipGroup.clearCheck();
		intervalText.setText(null);
		intervalText.setVisibility(View.GONE);
		filterState.interval = 0;
		filterState.dateRange = null;
	}

	@Override
	public final void onDestroy()
	{
		// The callback runs before the framework's own teardown in super.onDestroy.
		DestroyCallback callback = onDestroyCallback;
		if (callback != null)
			callback.run();
		super.onDestroy();
	}
}
