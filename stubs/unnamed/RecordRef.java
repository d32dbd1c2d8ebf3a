// Stand-in for a measurement parcel (event): it keeps the fields the code sets; its creator skips a parcelled one.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public final class RecordRef extends SkippedParcel {
    public final String name, origin;
    public final Bundle params;
    public final long timestamp;

    public RecordRef() {
        this(null, null, null, 0);
    }

    public RecordRef(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public static final Parcelable.Creator<RecordRef> CREATOR = new Parcelable.Creator<RecordRef>() {
        @Override
        public RecordRef createFromParcel(Parcel parcel) {
            skip(parcel);
            return new RecordRef();
        }

        @Override
        public RecordRef[] newArray(int size) {
            return new RecordRef[size];
        }
    };
}
