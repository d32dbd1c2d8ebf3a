// Stand-in for Play services' single-int parcel, as its first-commit creator IntParcelCreator reads it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntHolder> CREATOR = new IntParcelCreator();
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 2, value);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
