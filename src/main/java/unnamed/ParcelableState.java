/*
 * Holds an int and a flag and writes them to a Parcel as numbered fields; CREATOR is the factory
 * Android requires for Parcelable types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractSafeParcelable
{
    public final int value;
    public final boolean enabled;
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ResultCreator();

    public ParcelableState(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // k marks where the object header starts; finishing it after both writes closes the
        // object. Field numbers 2 and 3 must match the ones the reading side expects.
        int k = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.finishObjectHeader(parcel, k);
    }
}
