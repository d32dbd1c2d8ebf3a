// Stand-in for the Material DateFormatTextWatcher (obfuscated name b): parses the text typed into its
// TextInputLayout (b) with its format (e); a valid day allowed by the constraints goes to b(day), else
// a() clears it, and an unparsable text shows the format error (DateErrorRunnable) after a second.
package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;
import java.text.ParseException;
import unnamed.DateErrorRunnable;

public abstract class b implements TextWatcher {
    public final TextInputLayout b;
    public final DateFormat e;
    final a constraints;
    final Runnable formatError;

    public b(String formatHint, DateFormat format, TextInputLayout layout, a constraints) {
        b = layout;
        e = format;
        this.constraints = constraints;
        formatError = new DateErrorRunnable(this, formatHint);
    }

    /** onInvalidDate */
    public abstract void a();

    /** onValidDate */
    public abstract void b(Long day);

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        b.removeCallbacks(formatError);
        b.setError(null);
        b(null);
        if (text.toString().trim().isEmpty()) return;
        try {
            long day = e.parse(text.toString()).getTime();
            if (constraints == null || constraints.isValid(day)) b(day);
            else a();
        } catch (ParseException ex) {
            b.postDelayed(formatError, 1000);
        }
    }

    @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

    @Override public void afterTextChanged(Editable text) { }
}
