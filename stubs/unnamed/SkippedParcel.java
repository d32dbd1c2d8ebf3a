// Stand-in base for safe-parcelables whose fields nothing here reads: their creators skip them.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public abstract class SkippedParcel implements Parcelable {
    public static void skip(Parcel parcel) {
        parcel.setDataPosition(ParcelUtil.validateObjectHeader(parcel));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
