// Stand-in for a Wearable data item in a parcel (no watch sends any here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class DataItem extends SkippedParcel {
    public static final Parcelable.Creator<DataItem> CREATOR = new Parcelable.Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel parcel) {
            skip(parcel);
            return new DataItem();
        }

        @Override
        public DataItem[] newArray(int size) {
            return new DataItem[size];
        }
    };
}
