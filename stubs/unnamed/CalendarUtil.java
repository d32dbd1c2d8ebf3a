// Stand-in for the Material datepicker UtcDates: calendars in UTC, days at midnight.
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtil {
    /** A UTC calendar at the given one's time (null: now). */
    public static Calendar createCalendar(Calendar from) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from != null) calendar.setTimeInMillis(from.getTimeInMillis());
        return calendar;
    }

    /** The calendar's day at midnight UTC. */
    public static Calendar dayCopy(Calendar from) {
        Calendar day = createCalendar(null);
        day.clear();
        day.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /** Today, at midnight UTC. */
    public static Calendar today() {
        return dayCopy(Calendar.getInstance());
    }
}
