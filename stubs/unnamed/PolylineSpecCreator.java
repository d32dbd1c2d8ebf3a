// Stand-in for the Google Maps PolylineOptions parcel creator under the name PolylineSpec gives it; hands on to PolylineOptionsCreator.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolylineSpecCreator implements Parcelable.Creator<PolylineSpec> {
    final PolylineOptionsCreator creator = new PolylineOptionsCreator();

    public PolylineSpec createFromParcel(Parcel parcel) { return (PolylineSpec) creator.createFromParcel(parcel); }
    public PolylineSpec[] newArray(int size) { return new PolylineSpec[size]; }
}
