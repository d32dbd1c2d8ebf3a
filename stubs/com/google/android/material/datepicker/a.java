// Stand-in for the Material CalendarConstraints under its obfuscated name (a; CalendarConstraints extends
// it): whether a day may be picked.
package com.google.android.material.datepicker;

public abstract class a {
    /** The day lies within the months shown and the validator takes it. */
    public abstract boolean isValid(long day);
}
