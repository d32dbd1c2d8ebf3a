// Stand-in for the Material MaterialDatePicker of a date range: a dialog (DialogFragment) with a start and
// an end day, picked on two calendars or typed (yyyy-MM-dd) after the header toggle; OK hands the
// selection of its RangeDateSelector (arguments DATE_SELECTOR_KEY, CALENDAR_CONSTRAINTS_KEY,
// TITLE_TEXT_RES_ID_KEY) to the positive listeners, Cancel tells the negative ones; typed days are
// checked by the date format watcher (b), which shows the format error.
package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TimeZone;
import unnamed.CalendarUtil;
import unnamed.DatePickerToggleListener;
import unnamed.Pair2;
import unnamed.PositiveButtonListener;
import unnamed.RangeDateSelector;

public class MaterialDatePicker<S> extends DialogFragment {
    public Button confirmButton;
    public RangeDateSelector dateSelector;
    public CheckableButton headerToggleButton;   // checked: typed input
    final LinkedHashSet<PositiveButtonListener<? super S>> positiveListeners = new LinkedHashSet<>();
    final LinkedHashSet<View.OnClickListener> negativeListeners = new LinkedHashSet<>();
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    DatePicker startPicker, endPicker;
    EditText startText, endText;
    final Long[] typed = new Long[2];
    CalendarConstraints constraints;
    LinearLayout panel;
    long maxDate = Long.MAX_VALUE;

    public boolean addOnPositiveButtonClickListener(PositiveButtonListener<? super S> listener) {
        return positiveListeners.add(listener);
    }

    public boolean addOnNegativeButtonClickListener(View.OnClickListener listener) {
        return negativeListeners.add(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = l0();
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateSelector = j.getParcelable("DATE_SELECTOR_KEY");
        constraints = j.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        if (constraints != null && constraints.validator != null) maxDate = constraints.validator.point;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerToggleButton = new CheckableButton(context);
        headerToggleButton.setOnClickListener(new DatePickerToggleListener(this));
        updateToggleContentDescription(headerToggleButton);
        root.addView(headerToggleButton);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(panel);
        root.addView(scroll);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(root)
                .setPositiveButton(android.R.string.ok, (d, which) -> confirm())
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    for (View.OnClickListener listener : negativeListeners) listener.onClick(null);
                });
        int title = j.getInt("TITLE_TEXT_RES_ID_KEY");
        if (title != 0) builder.setTitle(title);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        startPickerFragment();
        return dialog;
    }

    /** CheckableImageButton: checked or not, toggled by its click listener only. */
    public static class CheckableButton extends Button implements Checkable {
        boolean checked;

        CheckableButton(Context context) {
            super(context);
        }

        @Override public void setChecked(boolean checked) { this.checked = checked; refreshDrawableState(); }
        @Override public boolean isChecked() { return checked; }
        @Override public void toggle() { setChecked(!checked); }
    }

    /** The toggle says which input mode it switches to. */
    public void updateToggleContentDescription(CheckableButton toggle) {
        String text = toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode";
        toggle.setContentDescription(text);
        toggle.setText(text);
    }

    /** Shows the calendars or the text fields, holding the days picked so far. */
    @SuppressWarnings("unchecked")
    public void startPickerFragment() {
        if (startPicker != null || startText != null) read();
        panel.removeAllViews();
        startPicker = endPicker = null;
        startText = endText = null;
        Context context = panel.getContext();
        if (headerToggleButton.isChecked()) {
            startText = field(context, dateSelector.start, 0);
            endText = field(context, dateSelector.end, 1);
        } else {
            startPicker = picker(context, dateSelector.start);
            endPicker = picker(context, dateSelector.end);
        }
    }

    /** A typed day in a TextInputLayout, checked as it is typed by the date format watcher (b). */
    EditText field(Context context, Long day, int index) {
        TextInputLayout layout = new TextInputLayout(context);
        EditText text = new EditText(context);
        text.setHint("yyyy-MM-dd");
        layout.addView(text);
        typed[index] = day;
        text.addTextChangedListener(new b("yyyy-MM-dd", format, layout, constraints) {
            @Override public void a() { typed[index] = null; }
            @Override public void b(Long valid) { typed[index] = valid; }
        });
        if (day != null) text.setText(format.format(day));
        panel.addView(layout);
        return text;
    }

    DatePicker picker(Context context, Long day) {
        DatePicker picker = new DatePicker(context);
        if (maxDate != Long.MAX_VALUE) picker.setMaxDate(maxDate);
        Calendar calendar = CalendarUtil.createCalendar(null);
        calendar.setTimeInMillis(day != null ? day : Math.min(System.currentTimeMillis(), maxDate));
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        panel.addView(picker);
        return picker;
    }

    static Long day(DatePicker picker) {
        Calendar calendar = CalendarUtil.createCalendar(null);
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    void read() {
        if (startPicker != null) dateSelector.setSelection(new Pair2<>(day(startPicker), day(endPicker)));
        else dateSelector.setSelection(new Pair2<>(typed[0], typed[1]));
    }

    @SuppressWarnings("unchecked")
    void confirm() {
        read();
        if (!dateSelector.isSelectionComplete()) return;
        for (PositiveButtonListener<? super S> listener : positiveListeners) listener.onPositiveButtonClick((S) dateSelector.getSelection());
    }
}
