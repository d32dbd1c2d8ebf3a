/*
 * Parcelable holding a version code and two boolean flags. writeToParcel stores them as numbered
 * fields inside an object header, and CREATOR supplies instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelCreator();

    public final boolean flagTwo;
    public final boolean flagOne;
    public final int versionCode;

    public ParcelableStatus(int versionCode, boolean flagOne, boolean flagTwo) {
        this.versionCode = versionCode;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start value from beginObjectHeader has to reach finishObjectHeader after the last
        // field; ids 2, 3 and 4 tag versionCode, flagOne and flagTwo.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 2, this.versionCode);
        ParcelWriter.writeBoolean(dest, 3, this.flagOne);
        ParcelWriter.writeBoolean(dest, 4, this.flagTwo);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
