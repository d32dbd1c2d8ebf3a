// Stand-in for an attachment in a Wearable result parcel (no watch sends any here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class Attachment extends SkippedParcel {
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel parcel) {
            skip(parcel);
            return new Attachment();
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
