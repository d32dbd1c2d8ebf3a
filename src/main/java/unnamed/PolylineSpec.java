/*
 * Holds the settings of a map polyline and writes them to a parcel as tagged fields with ids 2 to
 * 12, between beginObjectHeader and finishObjectHeader. The full constructor first assigns the
 * same defaults as the no-argument one, then overwrites them with its arguments. Points can be
 * appended afterwards through addPoint and addPoints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineSpec extends SafeParcelableBase {
  public static final Parcelable.Creator<PolylineSpec> CREATOR = new PolylineSpecCreator();
  public boolean clickable;
  public int color;
  public LineCap endCap;
  public boolean geodesic;

  public int jointType;
  public List<DotBase> pattern;

  /**
   * The list reference is final, but its contents still grow through addPoint and addPoints.
   */
  public final List<LatLng> points;
  public LineCap startCap;

  public float width;
  public float zIndex;
  public boolean visible;

  public PolylineSpec() {
    this.width = 10.0F;
    // -16777216 is 0xFF000000, opaque black in ARGB.
    this.color = -16777216;
    this.zIndex = 0.0F;
    this.visible = true;
    this.geodesic = false;
    this.clickable = false;
    this.startCap = new DefaultCap();
    this.endCap = new DefaultCap();
    this.jointType = 0;
    this.pattern = null;
    this.points = new ArrayList();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to finishObjectHeader once every field has been
    // written.
    int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeTypedList(parcel, 2, this.points);
    ParcelWriter.writeFloat(parcel, 3, this.width);
    ParcelWriter.writeInt(parcel, 4, this.color);
    ParcelWriter.writeFloat(parcel, 5, this.zIndex);
    ParcelWriter.writeBoolean(parcel, 6, this.visible);
    ParcelWriter.writeBoolean(parcel, 7, this.geodesic);
    ParcelWriter.writeBoolean(parcel, 8, this.clickable);
    ParcelWriter.writeParcelable(parcel, 9, this.startCap, flags);
    ParcelWriter.writeParcelable(parcel, 10, this.endCap, flags);
    ParcelWriter.writeInt(parcel, 11, this.jointType);
    // pattern can be null here, because the no-argument constructor leaves it unset.
    ParcelWriter.writeTypedList(parcel, 12, this.pattern);
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  public PolylineSpec(ArrayList points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, LineCap startCap, LineCap endCap, int jointType, ArrayList pattern) {
    this.width = 10.0F;
    this.color = -16777216;
    this.zIndex = 0.0F;
    this.visible = true;
    this.geodesic = false;
    this.clickable = false;
    this.startCap = new DefaultCap();
    this.endCap = new DefaultCap();
    this.jointType = 0;
    // The caller's list is stored as is, not copied, so later addPoint calls modify that same
    // list.
    this.points = points;
    this.width = width;
    this.color = color;
    this.zIndex = zIndex;
    this.visible = visible;
    this.geodesic = geodesic;
    this.clickable = clickable;
    // null caps keep the defaults
    if (startCap != null) {
      this.startCap = startCap;
    }

    if (endCap != null) {
      this.endCap = endCap;
    }

    this.jointType = jointType;
    this.pattern = pattern;
  }

  public final void addPoint(LatLng point) {
    this.points.add(point);
  }

  public final void addPoints(LatLng... points) {
    // Arrays.asList wraps the varargs array, so addAll appends the points in argument order.
    this.points.addAll(Arrays.asList(points));
  }
}
