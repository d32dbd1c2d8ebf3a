// Stand-in for the Material CalendarConstraints: the first and last month shown, the month it opens at
// and the validator of the days; parcelable. The Builder's default range is 1900 to 2100.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.Month;

public class CalendarConstraints extends a implements Parcelable {
    public final Month start, end;
    public final Month b;   // start, under its obfuscated name
    public Month openAt;
    public final DateValidatorPointBackward validator;

    CalendarConstraints(Month start, Month end, Month openAt, DateValidatorPointBackward validator) {
        this.start = b = start;
        this.end = end;
        this.openAt = openAt;
        this.validator = validator;
    }

    @Override
    public boolean isValid(long day) {
        Month after = Month.create(end.timeInMillis + 32L * 86400000L);
        return day >= start.timeInMillis && day < after.timeInMillis && (validator == null || validator.isValid(day));
    }

    public static final class Builder {
        DateValidatorPointBackward validator = DateValidatorPointBackward.before(Long.MAX_VALUE);

        public Builder setValidator(DateValidatorPointBackward validator) {
            this.validator = validator;
            return this;
        }

        public CalendarConstraints build() {
            return new CalendarConstraints(Month.create(-2208988800000L), Month.create(4102444800000L), null, validator);
        }
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(start, 0);
        out.writeParcelable(end, 0);
        out.writeParcelable(openAt, 0);
        out.writeParcelable(validator, 0);
    }

    public static final Creator<CalendarConstraints> CREATOR = new Creator<CalendarConstraints>() {
        @Override
        public CalendarConstraints createFromParcel(Parcel in) {
            ClassLoader loader = CalendarConstraints.class.getClassLoader();
            return new CalendarConstraints(in.readParcelable(loader), in.readParcelable(loader), in.readParcelable(loader), in.readParcelable(loader));
        }

        @Override public CalendarConstraints[] newArray(int size) { return new CalendarConstraints[size]; }
    };
}
