// Stand-in for the Material MonthsPagerAdapter (obfuscated i): one item per month from its constraints' (d)
// first to last, showing the month and year.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import unnamed.CalendarUtil;

public class i extends RecyclerView.e<i.Holder> {
    public final CalendarConstraints d;

    public i(CalendarConstraints constraints) {
        d = constraints;
    }

    public static final class Holder extends RecyclerView.a0 {
        Holder(View view) {
            super(view);
        }
    }

    @Override
    public int a() {
        return (d.end.year - d.start.year) * 12 + d.end.month - d.start.month + 1;
    }

    @Override
    public Holder h(RecyclerView parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void g(Holder holder, int position) {
        Calendar month = CalendarUtil.dayCopy(d.b.b);
        month.add(Calendar.MONTH, position);
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((TextView) holder.a).setText(format.format(month.getTime()));
    }
}
