// Stand-in for a measurement parcel (user attribute): it keeps the fields the code sets; its creator skips a parcelled one.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class RecordType extends SkippedParcel {
    public final String name, origin;
    public final long timestamp;
    public final Object value;

    public RecordType() {
        this(null, null, 0, null);
    }

    public RecordType(String name, String origin, long timestamp, Object value) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.value = value;
    }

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
