// Stand-in for the Material MaterialCalendar's selection listener (f$c): a ValueHandler of the selection.
package com.google.android.material.datepicker;

@SuppressWarnings("rawtypes")
public abstract class f$c extends unnamed.ValueHandler {
}
