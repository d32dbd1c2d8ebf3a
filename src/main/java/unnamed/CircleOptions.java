/*
 * Holds the settings of a map circle (center, radius, stroke, fill, z order, visibility,
 * clickability and a list of items) and writes them into a Parcel as numbered fields for CREATOR
 * to read back. writeToParcel opens an object header, writes fields 2 to 10 in order, then closes
 * the header it opened.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class CircleOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator();
    /**
     * These defaults apply when the no-argument constructor is used; center and holes stay null
     * until they are set.
     */
    public LatLng center = null;
    public int fillColor = 0;
    public int strokeColor = -16777216;
    public float strokeWidth = 10.0f;
    public boolean visible = true;
    public float zIndex = 0.0f;
    public double radius = 0.0d;
    public boolean clickable = false;
    public List<StrokePatternItem> holes = null;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start marks where the header was written and must be passed to finishObjectHeader after
        // the last field is written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.center, i);
        // Unlike the other fields, radius is written by hand as a raw header int followed by the
        // double, not through a ParcelWriter helper.
        double d = this.radius;
        // Header of field 3 with an 8-byte payload
        parcel.writeInt(524291);
        parcel.writeDouble(d);
        ParcelWriter.writeFloat(parcel, 4, this.strokeWidth);
        ParcelWriter.writeInt(parcel, 5, this.strokeColor);
        ParcelWriter.writeInt(parcel, 6, this.fillColor);
        ParcelWriter.writeFloat(parcel, 7, this.zIndex);
        ParcelWriter.writeBoolean(parcel, 8, this.visible);
        ParcelWriter.writeBoolean(parcel, 9, this.clickable);
        ParcelWriter.writeTypedList(parcel, 10, this.holes);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public CircleOptions() {
    }

    /**
     * Parameters follow the same order as parcel fields 2 to 10; holes is stored as the passed
     * list itself.
     */
    public CircleOptions(LatLng center, double radius, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean clickable, ArrayList holes) {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.holes = holes;
    }
}
