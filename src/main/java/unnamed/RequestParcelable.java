/*
 * Mutable parcelable request carrying an extras Bundle, a DeviceFeature array, an int flags value
 * and a TelemetryConfiguration, written as four numbered fields. The no-arg constructor leaves
 * every field at its default.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestParcelable> CREATOR = new RequestParcelableCreator();
    public Bundle extras;
    public DeviceFeature[] entries;
    public int flags;
    public TelemetryConfiguration metadata;

    public RequestParcelable() {

    }

    public RequestParcelable(Bundle bundle, DeviceFeature[] requestedFeatures, int flags, TelemetryConfiguration metadata) {
        extras = bundle;
        entries = requestedFeatures;
        this.flags = flags;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // The header offset brackets the writes for field ids 1 to 4 and is passed to
        // finishObjectHeader.
        int writeOffset = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, extras);
        // parcelFlags is the Parcel write mode passed to nested writes, which is separate from the
        // flags field written as id 3.
        ParcelWriter.writeTypedArray(parcel, 2, entries, parcelFlags);
        ParcelWriter.writeInt(parcel, 3, flags);
        ParcelWriter.writeParcelable(parcel, 4, metadata, parcelFlags);
        ParcelWriter.finishObjectHeader(parcel, writeOffset);
    }
}
