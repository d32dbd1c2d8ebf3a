// Stand-in for a measurement parcel (event) whose fields nothing here reads.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class RecordRef extends SkippedParcel {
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
