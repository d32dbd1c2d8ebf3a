// Stand-in for the Play services parcel creator of PointList: reads back its id (field 1) and typed point list (field 2).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PointListCreator implements Parcelable.Creator<PointList> {
    public PointList createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int id = 0;
        List<LatLng> points = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: id = ParcelUtil.readInt(p, h); break;
                case 2: points = ParcelUtil.createTypedList(p, h, LatLng.CREATOR); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new PointList(id, points);
    }

    public PointList[] newArray(int size) { return new PointList[size]; }
}
