// Stand-in for the Material MaterialCalendar (obfuscated e): the months from its constraints' (c0) first to
// last on a horizontal list (months pager adapter i) with a button back to the previous month, the date
// selector (b0) whose ranges the year grid marks, and the style (f0) it marks them with.
package com.google.android.material.datepicker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.Month;
import unnamed.PreviousMonthClickListener;
import unnamed.RangeDateSelector;
import unnamed.SelectionFragment;

public class e<S> extends SelectionFragment<S> {
    public RangeDateSelector b0;     // dateSelector
    public CalendarConstraints c0;   // calendarConstraints
    public final Style f0 = new Style();   // calendarStyle
    public Month current;
    RecyclerView months;

    /** CalendarStyle: d the year item's style, h the paint of a selected range. */
    public static final class Style {
        public final ItemStyle d = new ItemStyle();
        public final Paint h = new Paint();

        Style() {
            h.setColor(0x5500897B);
        }
    }

    /** CalendarItemStyle: a the insets of the item's background. */
    public static final class ItemStyle {
        public final Rect a = new Rect();
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (j != null) {
            b0 = j.getParcelable("GRID_SELECTOR_KEY");
            c0 = j.getParcelable("CALENDAR_CONSTRAINTS_KEY");
            current = j.getParcelable("CURRENT_MONTH_KEY");
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        months = new RecyclerView(context);
        months.setLayoutManager(new LinearLayoutManager(0));
        i adapter = new i(c0);
        months.setAdapter(adapter);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(new PreviousMonthClickListener(this, adapter));
        root.addView(previous);
        root.addView(months);
        if (current != null) y0(current);
        return root;
    }

    /** getLayoutManager of the months list. */
    public LinearLayoutManager w0() {
        return (LinearLayoutManager) months.getLayoutManager();
    }

    /** setCurrentMonth: the months list scrolls to it. */
    public void y0(Month month) {
        current = month;
        if (months != null) months.c0((month.year - c0.start.year) * 12 + month.month - c0.start.month);
    }
}
