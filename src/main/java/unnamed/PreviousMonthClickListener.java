/*
 * On click, takes picker.w0().G0() minus one and, when non-negative, adds that many months
 * (Calendar field 2) to the calendar from CalendarUtil.dayCopy(constraints.d.b.b) and passes the
 * resulting Month to picker.y0; for example 3 adds two months, and 0 does nothing.
 */
package unnamed;

import android.view.View;

import java.util.Calendar;

public final class PreviousMonthClickListener implements View.OnClickListener
{

    public final com.google.android.material.datepicker.e picker;
    public final com.google.android.material.datepicker.i constraints;

    @Override
    public final void onClick(View view)
    {
        int i = picker.w0().G0() - 1;
        if(i >= 0)
        {
            com.google.android.material.datepicker.e e1 = picker;
            Calendar calendar = CalendarUtil.dayCopy(constraints.d.b.b);
            calendar.add(2, i);
            e1.y0(new Month(calendar));
        }
    }

    public PreviousMonthClickListener(com.google.android.material.datepicker.e e1, com.google.android.material.datepicker.i j)
    {
        picker = e1;
        constraints = j;
    }
}
