// Stand-in for the Play services parcel creator of PolygonData (Google Maps' PolygonOptions).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class PolygonDataCreator implements Parcelable.Creator<PolygonData> {
    public PolygonData createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        java.util.ArrayList points = null;
        java.util.ArrayList holes = new java.util.ArrayList();
        float strokeWidth = 10f;
        int strokeColor = 0xff000000;
        int fillColor = 0;
        float zIndex = 0f;
        boolean visible = true;
        boolean geodesic = false;
        boolean clickable = false;
        int jointType = 0;
        java.util.ArrayList styles = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 2: points = ParcelUtil.createTypedList(p, h, LatLng.CREATOR); break;
                case 3: holes = readHoles(p, h); break;
                case 4: strokeWidth = ParcelUtil.readFloat(p, h); break;
                case 5: strokeColor = ParcelUtil.readInt(p, h); break;
                case 6: fillColor = ParcelUtil.readInt(p, h); break;
                case 7: zIndex = ParcelUtil.readFloat(p, h); break;
                case 8: visible = ParcelUtil.readBoolean(p, h); break;
                case 9: geodesic = ParcelUtil.readBoolean(p, h); break;
                case 10: clickable = ParcelUtil.readBoolean(p, h); break;
                case 11: jointType = ParcelUtil.readInt(p, h); break;
                case 12: styles = ParcelUtil.createTypedList(p, h, DotBase.CREATOR); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new PolygonData(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, jointType, styles);
    }

    public PolygonData[] newArray(int size) { return new PolygonData[size]; }

    /** The holes: a list of LatLng lists, each written as a list. */
    static java.util.ArrayList readHoles(Parcel p, int h) {
        int size = ParcelUtil.readSize(p, h), pos = p.dataPosition();
        java.util.ArrayList holes = new java.util.ArrayList();
        if (size == 0) return holes;
        p.readList(holes, LatLng.class.getClassLoader());
        p.setDataPosition(pos + size);
        return holes;
    }
}
