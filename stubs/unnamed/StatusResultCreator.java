// Stand-in for the Play services parcel creator of a StatusResult (field 1 is the Status).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResultCreator implements Parcelable.Creator<StatusResult> {
    public StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) status = ParcelUtil.createParcelable(parcel, header, Status.CREATOR); else ParcelUtil.skipField(parcel, header);
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    public StatusResult[] newArray(int size) { return new StatusResult[size]; }
}
