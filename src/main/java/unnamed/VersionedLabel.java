/*
 * Parcelable pairing an integer version with a string label, written in safe-parcel layout as
 * fields 2 and 3; CREATOR rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedLabel
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedLabel> CREATOR = new VersionedLabelCreator();
    public final int version;
    public final String label;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 2 and 3 must match the ones the creator reads.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.version);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public VersionedLabel(int version, String label) {
        this.version = version;
        this.label = label;
    }
}
