/*
 * Holds a polygon's outline points, holes and drawing style, and writes them to a Parcel as
 * numbered fields 2 to 12 inside one header. The no-argument constructor gives a default style
 * with empty lists. The full constructor stores the given lists by reference, so later changes to
 * those lists show up here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonData extends AbstractSafeParcelable {
    public final List<LatLng> points;
    public final List<List<LatLng>> holes;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean clickable;
    public int jointType;
    public List<DotBase> styles;
    public static final Parcelable.Creator<PolygonData> CREATOR = new PolygonDataCreator();


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeList(out, 2, points);
        // Holes get their own field header with id 3 and are written as a plain Parcel list; when
        // holes is null the field is left out entirely, so a reader finds no field 3.
        List<List<LatLng>> list = holes;
        if (list != null) {
            Parcel pos2 = out;
            int pos1 = ParcelWriter.beginHeader(pos2, 3);
            out.writeList(list);
            ParcelWriter.endHeader(pos2, pos1);
        }
        ParcelWriter.writeFloat(out, 4, strokeWidth);
        ParcelWriter.writeInt(out, 5, strokeColor);
        ParcelWriter.writeInt(out, 6, fillColor);
        ParcelWriter.writeFloat(out, 7, zIndex);
        ParcelWriter.writeBoolean(out, 8, visible);
        ParcelWriter.writeBoolean(out, 9, geodesic);
        ParcelWriter.writeBoolean(out, 10, clickable);
        ParcelWriter.writeInt(out, 11, jointType);
        ParcelWriter.writeList(out, 12, styles);
        ParcelWriter.endHeader(out, pos);

    }

    /**
     * Defaults: stroke width 10, fill colour 0, z-index 0, visible, not geodesic, not clickable,
     * joint type 0 and no styles.
     */
    public PolygonData() {
        strokeWidth = 10.0F;
        strokeColor = -16777216;
        fillColor = 0;
        zIndex = 0.0F;
        visible = true;
        geodesic = false;
        clickable = false;
        jointType = 0;
        styles = null;
        points = new ArrayList();
        holes = new ArrayList();
    }

    public PolygonData(ArrayList points, ArrayList holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int jointType, ArrayList styles) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.jointType = jointType;
        this.styles = styles;
    }
}
