/*
 * Holds an instant in epoch milliseconds, a utc flag and a fixed offset in minutes, and turns them
 * into ISO-8601 style text. format shifts the instant by the offset and reads the fields from a
 * GMT calendar, so the printed clock time is the local time at that offset; appendPadded supplies
 * the zero padding. equals and hashCode use the same three fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class IsoDateTime implements Serializable {
    public final boolean utc;
    public final long millis;
    public final int offsetMinutes;

    /**
     * When utc is true the offset is forced to 0. Otherwise a null offset is taken from the
     * default time zone at millis; for example, 3,600,000 ms becomes 60 minutes.
     */
    public IsoDateTime(boolean utc, long millis, Integer offsetMinutes) {
        this.utc = utc;
        this.millis = millis;
        this.offsetMinutes = utc ? 0 : (offsetMinutes == null ? TimeZone.getDefault().getOffset(millis) / (60 * 1000) : offsetMinutes);
    }

    /**
     * Counts the digits of the magnitude against width and writes that many zeros first, after any
     * sign. So 5 with width 2 gives 05, -7 gives -07, and 0 gives 00 because a 0 value is not
     * appended. Values wider than width are printed in full.
     */
    public static void appendPadded(StringBuilder builder, int value, int width) {
        if (value < 0) {
            builder.append('-');
            value = -value;
        }
        for (int v = value; v > 0; v /= 10) {
            --width;
        }
        while (width > 0) {
            builder.append('0');
            --width;
        }
        if (value != 0) {
            builder.append(value);
        }
    }

    public final String format() {
        StringBuilder builder = new StringBuilder();
        GregorianCalendar calendar = new GregorianCalendar(GMT_ZONE);
        calendar.setTimeInMillis(millis + offsetMinutes * (60 * 1000L));

        appendPadded(builder, calendar.get(Calendar.YEAR), 4);
        builder.append('-');
        appendPadded(builder, calendar.get(Calendar.MONTH) + 1, 2);
        builder.append('-');
        appendPadded(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
        // A true utc flag yields only the year-month-day part, with no time or zone suffix.
        if (!utc) {
            builder.append('T');
            appendPadded(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
            builder.append(':');
            appendPadded(builder, calendar.get(Calendar.MINUTE), 2);
            builder.append(':');
            appendPadded(builder, calendar.get(Calendar.SECOND), 2);
            if (calendar.isSet(Calendar.MILLISECOND)) {
                builder.append('.');
                appendPadded(builder, calendar.get(Calendar.MILLISECOND), 3);
            }
            if (offsetMinutes == 0) {
                builder.append('Z');
            } else {
                // Prints the sign, then the hours and minutes of the magnitude: +90 gives +01:30
                // and -330 gives -05:30.
                int offset = offsetMinutes;
                if (offset > 0) {
                    builder.append('+');
                } else {
                    builder.append('-');
                    offset = -offset;
                }
                int h = offset / 60;
                int m = offset % 60;
                appendPadded(builder, h, 2);
                builder.append(':');
                appendPadded(builder, m, 2);
            }
        }

        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IsoDateTime)) {
            return false;
        } else {
            IsoDateTime other = (IsoDateTime) object;

            return (this.utc == other.utc) && (this.millis == other.millis) && (this.offsetMinutes == other.offsetMinutes);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new long[]{this.millis, this.utc ? 1L : 0L, (long) this.offsetMinutes});
    }

    public final String toString() {
        return format();
    }

    /**
     * Group 1 is the year, 2 the month and 3 the day. Group 4 is the whole optional time, with 5
     * hour, 6 minute, 7 second and 8 the fraction with its dot. Group 9 is the whole optional
     * zone, with 10 sign, 11 hours and 12 minutes. Only the start is anchored.
     */
    public static final Pattern ISO_PATTERN =
            Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})([Tt](\\d{2}):(\\d{2}):(\\d{2})(\\.\\d+)?)?([Zz]|([+-])(\\d{2}):(\\d{2}))?");
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
}
