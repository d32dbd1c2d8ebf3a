// Stand-in for the Material YearGridAdapter: one item per year its calendar's (c) constraints span; a year
// picked moves the calendar to that year at its current month.
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Calendar;

public class CalendarAdapter extends RecyclerView.e<CalendarAdapter.Holder> {
    public final com.google.android.material.datepicker.e c;

    public CalendarAdapter(com.google.android.material.datepicker.e calendar) {
        c = calendar;
    }

    public static final class Holder extends RecyclerView.a0 {
        Holder(View view) {
            super(view);
        }
    }

    @Override
    public int a() {
        return c.c0.end.f - c.c0.b.f + 1;
    }

    @Override
    public Holder h(RecyclerView parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void g(Holder holder, int position) {
        int year = c.c0.b.f + position;
        ((TextView) holder.a).setText(String.valueOf(year));
        holder.a.setOnClickListener(view -> {
            Calendar calendar = CalendarUtil.createCalendar(null);
            calendar.clear();
            calendar.set(year, c.current != null ? c.current.month : 0, 1);
            c.y0(Month.create(calendar.getTimeInMillis()));
        });
    }
}
