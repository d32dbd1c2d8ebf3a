/*
 * Draws a band across a year grid for each date pair in calendar.b0.s(), spanning every grid row
 * from the start year's cell to the end year's cell. Each year becomes a grid position by
 * subtracting adapter.c.c0.b.f. The first row starts at the centre of the start cell, the last row
 * ends at the centre of the end cell, and any rows between run the full width. Drawing uses
 * calendar.f0's inset values and paint.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public final class RangeHighlightDecoration extends RecyclerView.l {
    public final com.google.android.material.datepicker.e calendar;
    
    /**
     * Scratch calendars shared by all pairs and all calls; each pair overwrites them before its
     * years are read.
     */
    public final Calendar startDay = CalendarUtil.createCalendar(null);
    public final Calendar endDay = CalendarUtil.createCalendar(null);
    
    public RangeHighlightDecoration(com.google.android.material.datepicker.e calendar) {
        super();
        
        this.calendar = calendar;
    }
    
    @Override
    public final void e(
        Canvas c,
        RecyclerView parent
    ) {
        // The casts below need this adapter and layout manager types, so any other combination
        // draws nothing.
        if(!(
            parent.getAdapter() instanceof CalendarAdapter
            && parent.getLayoutManager() instanceof GridLayoutManager)
        ) {
            return;
        }
        
        final var adapter = (CalendarAdapter) parent.getAdapter();
        final var gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        
        for(final var p : calendar.b0.s()) {
            if(p.first == null || p.second == null) {
                continue;
            }
            
            startDay.setTimeInMillis(p.first);
            endDay.setTimeInMillis(p.second);
            
            // Calendar field 1 is YEAR, so this is the year's position in the grid.
            final var yearStart = startDay.get(1) - adapter.c.c0.b.f;
            final var yearEnd = endDay.get(1) - adapter.c.c0.b.f;
            
            final var startView = gridLayoutManager.q(yearStart);
            final var endView = gridLayoutManager.q(yearEnd);
            
            final int spanCount = gridLayoutManager.F;
            // Rows come from dividing positions by the span count. For example, with 3 columns,
            // positions 4 and 8 give rows 1 and 2: row 1 runs from the centre of cell 4 to the
            // right edge, and row 2 runs from 0 to the centre of cell 8.
            final int rowStart = yearStart / spanCount;
            final int rowEnd = yearEnd / spanCount;
            
            for(int r = rowStart; r <= rowEnd; ++r) {
                // Each row is located through its first cell at r times the span count; rows whose
                // view is not returned are skipped.
                final var row = gridLayoutManager.q(r * gridLayoutManager.F);
                
                if(row == null) {
                    continue;
                }
                
                final var d = calendar.f0.d;
                // The band is shrunk vertically by the top and bottom insets held in
                // calendar.f0.d.a.
                final int top = row.getTop() + d.a.top;
                final int bottom = row.getBottom() - d.a.bottom;
                final int left =
                    (r == rowStart)
                    ? (startView.getLeft() + (startView.getWidth() / 2))
                    : 0;
                final int right =
                    (r == rowEnd)
                    ? (endView.getLeft() + (endView.getWidth() / 2))
                    : parent.getWidth();
                
                c.drawRect(left, top, right, bottom, calendar.f0.h);
            }
        }
    }
}
