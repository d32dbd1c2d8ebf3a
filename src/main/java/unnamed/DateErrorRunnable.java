/*
 * Sets a multi-line format error on the TextInputLayout read from the stored object's field b,
 * then calls a() on that object.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;
import com.pellafen.susanin.R;

import java.text.DateFormat;
import java.util.Date;

public final class DateErrorRunnable implements Runnable {
    public final String pattern;
    public final com.google.android.material.datepicker.b picker;

    public DateErrorRunnable(com.google.android.material.datepicker.b watcher, String pattern) {
        this.picker = watcher;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        com.google.android.material.datepicker.b watcher = this.picker;
        TextInputLayout layout = watcher.b;
        DateFormat dateFormat = watcher.e;
        Context context = layout.getContext();
        // Three lines joined by newlines: the generic invalid-format text, the expected pattern
        // given at construction, and an example made by formatting today's date with the
        // DateFormat from field e.
        String errorString = context.getString(R.string.mtrl_picker_invalid_format)
                                             + "\n"
                                             + String.format(context.getString(R.string.mtrl_picker_invalid_format_use), this.pattern)
                                             + "\n"
                                             + String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtil.today().getTimeInMillis())));
        layout.setError(errorString);
        this.picker.a();
    }
}
