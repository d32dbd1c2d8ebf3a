// Stand-in for a measurement parcel (user attribute) whose fields nothing here reads.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class RecordType extends SkippedParcel {
    public static final Parcelable.Creator<RecordType> CREATOR = new Parcelable.Creator<RecordType>() {
        @Override
        public RecordType createFromParcel(Parcel parcel) {
            skip(parcel);
            return new RecordType();
        }

        @Override
        public RecordType[] newArray(int size) {
            return new RecordType[size];
        }
    };
}
