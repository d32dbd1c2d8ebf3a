/*
 * Holds five immutable settings: a version, two flags and two ints. It writes them to a Parcel as
 * numbered fields inside a header frame, and CREATOR supplies the Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends r {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableSettingsCreator();
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int version;
    public final int firstValue;
    public final int secondValue;

    public ParcelableSettings(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader must go to finishHeader after every field is written;
        // field ids 1 to 5 tag the values, so whatever reads them must use the same numbering.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        ParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        ParcelWriter.writeInt(parcel, 4, this.firstValue);
        ParcelWriter.writeInt(parcel, 5, this.secondValue);
        ParcelWriter.finishHeader(parcel, header);
    }
}
