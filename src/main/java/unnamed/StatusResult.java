/*
 * Parcelable wrapper that exposes a Google Play services Status through StatusProvider and writes
 * it as safe-parcel field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable implements StatusProvider {
    public final Status status;
    public static final Parcelable.Creator<StatusResult> CREATOR;

    public StatusResult(Status status) {
        this.status = status;
    }

    static {
        new StatusResult(Status.i);
        // CREATOR is assigned in the static block, so it exists as soon as the class is loaded for
        // unparceling.
        CREATOR = new StatusResultCreator();
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = ParcelWriter.beginHeader(parcel, 20293);
        // flags are forwarded so the nested Status is written with the same parcel flags.
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }
}
