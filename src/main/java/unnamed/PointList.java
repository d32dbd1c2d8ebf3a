/*
 * Parcelable pair of an integer id and a list of LatLng points, written in safe-parcel layout with
 * the id as field 1 and the points as field 2; CREATOR rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PointList
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PointList> CREATOR = new PointListCreator();
    public final int id;
    public List<LatLng> points;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is needed later by finishObjectHeader to close the object.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.id);
        ParcelWriter.writeTypedList(parcel, 2, this.points);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public PointList(int id, List<LatLng> points) {
        this.id = id;
        this.points = points;
    }
}
