/*
 * Immutable pair of an int and a boolean that writes itself to a Parcel in the safe-parcel format,
 * with the int as field 2 and the boolean as field 3 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntBoolean extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ParcelableIntBoolean> CREATOR = new ParcelableIntBooleanCreator();
    public final int value;
    public final boolean enabled;

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The position returned here must be passed to finishObjectHeader once every field is
        // written.
        int header = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeInt(out, 2, value);
        SafeParcelWriter.writeBoolean(out, 3, enabled);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    public ParcelableIntBoolean(int value, boolean enabled)
    {
        this.value = value;
        this.enabled = enabled;
    }
}
