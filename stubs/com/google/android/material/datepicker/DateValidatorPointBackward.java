// Stand-in for the Material DateValidatorPointBackward: days up to a point in time are valid.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class DateValidatorPointBackward implements Parcelable {
    public final long point;

    DateValidatorPointBackward(long point) {
        this.point = point;
    }

    public static DateValidatorPointBackward before(long point) {
        return new DateValidatorPointBackward(point);
    }

    public boolean isValid(long date) {
        return date <= point;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeLong(point); }

    public static final Creator<DateValidatorPointBackward> CREATOR = new Creator<DateValidatorPointBackward>() {
        @Override public DateValidatorPointBackward createFromParcel(Parcel in) { return new DateValidatorPointBackward(in.readLong()); }
        @Override public DateValidatorPointBackward[] newArray(int size) { return new DateValidatorPointBackward[size]; }
    };
}
