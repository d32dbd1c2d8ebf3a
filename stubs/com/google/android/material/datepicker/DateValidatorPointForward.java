// Stand-in for the Material DateValidatorPointForward: days from a point in time on are valid.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class DateValidatorPointForward implements Parcelable {
    public final long point;

    DateValidatorPointForward(long point) {
        this.point = point;
    }

    public static DateValidatorPointForward from(long point) {
        return new DateValidatorPointForward(point);
    }

    public boolean isValid(long date) {
        return date >= point;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeLong(point); }

    public static final Creator<DateValidatorPointForward> CREATOR = new Creator<DateValidatorPointForward>() {
        @Override public DateValidatorPointForward createFromParcel(Parcel in) { return new DateValidatorPointForward(in.readLong()); }
        @Override public DateValidatorPointForward[] newArray(int size) { return new DateValidatorPointForward[size]; }
    };
}
