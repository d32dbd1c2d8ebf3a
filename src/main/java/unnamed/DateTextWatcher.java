/*
 * Feeds one date field of a range selector back into it. Each override stores the date, or null,
 * in owner.pendingDate and then calls RangeDateSelector.updateInputs with both input layouts and
 * the listener.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.b {
    public final RangeDateSelector owner;
    public final TextInputLayout startInput;
    public final TextInputLayout endInput;
    public final PickerPanel.SelectionListener validator;

    public DateTextWatcher(RangeDateSelector ownerSelector, String formatHint, SimpleDateFormat format, TextInputLayout inputLayout,
                           com.google.android.material.datepicker.a constraints, TextInputLayout startInputLayout,
                           TextInputLayout endInputLayout, PickerPanel.SelectionListener callback) {
        // The hint, format, layout and constraints go to the superclass. The start and end layouts
        // and the listener are kept here for the refresh call.
        super(formatHint, format, inputLayout, constraints);
        owner = ownerSelector;
        startInput = startInputLayout;
        endInput = endInputLayout;
        validator = callback;
    }

    @Override
    public final void a() {
        // Null is stored before the refresh, so updateInputs works from an empty pending date.
        owner.pendingDate = null;
        RangeDateSelector.updateInputs(owner, startInput, endInput, validator);
    }

    @Override
    public final void b(Long date) {
        owner.pendingDate = date;
        RangeDateSelector.updateInputs(owner, startInput, endInput, validator);
    }
}
