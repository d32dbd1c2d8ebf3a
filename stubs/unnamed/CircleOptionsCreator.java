// Stand-in for the Play services parcel creator of CircleOptions (Google Maps' CircleOptions).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class CircleOptionsCreator implements Parcelable.Creator<CircleOptions> {
    public CircleOptions createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        LatLng center = null;
        double radius = 0;
        float strokeWidth = 10f;
        int strokeColor = 0xff000000;
        int fillColor = 0;
        float zIndex = 0f;
        boolean visible = true;
        boolean clickable = false;
        java.util.ArrayList pattern = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 2: center = ParcelUtil.createParcelable(p, h, LatLng.CREATOR); break;
                case 3: radius = readDouble(p, h); break;
                case 4: strokeWidth = ParcelUtil.readFloat(p, h); break;
                case 5: strokeColor = ParcelUtil.readInt(p, h); break;
                case 6: fillColor = ParcelUtil.readInt(p, h); break;
                case 7: zIndex = ParcelUtil.readFloat(p, h); break;
                case 8: visible = ParcelUtil.readBoolean(p, h); break;
                case 9: clickable = ParcelUtil.readBoolean(p, h); break;
                case 10: pattern = ParcelUtil.createTypedList(p, h, DotBase.CREATOR); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, pattern);
    }

    public CircleOptions[] newArray(int size) { return new CircleOptions[size]; }

    static double readDouble(Parcel p, int h) {
        ParcelUtil.checkSize(p, ParcelUtil.readSize(p, h), 8);
        return p.readDouble();
    }
}
