// Stand-in for the Material datepicker Month: the first day of a month (UTC), parcelable; b (firstOfMonth)
// and f (year) are its fields under their obfuscated names.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;

public final class Month implements Parcelable {
    public final long timeInMillis;
    public final int year, month;
    public final Calendar b;
    public final int f;

    Month(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar first = CalendarUtil.dayCopy(calendar);
        timeInMillis = first.getTimeInMillis();
        year = first.get(Calendar.YEAR);
        month = first.get(Calendar.MONTH);
        b = first;
        f = year;
    }

    /** The month of the given time. */
    public static Month create(long timeInMillis) {
        Calendar calendar = CalendarUtil.createCalendar(null);
        calendar.setTimeInMillis(timeInMillis);
        return new Month(calendar);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeLong(timeInMillis); }

    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override public Month createFromParcel(Parcel in) { return create(in.readLong()); }
        @Override public Month[] newArray(int size) { return new Month[size]; }
    };
}
