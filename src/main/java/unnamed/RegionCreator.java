/*
 * Rebuilds a region shape from a parcel written as tagged fields. The length header gives the
 * position where the object ends. The loop then reads each field header and uses its id to fill
 * four corner points and a bounds box. Fields the parcel lacks stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RegionCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new RegionShape[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      LatLng corner1 = null;
      LatLng corner2 = null;
      LatLng corner3 = null;
      LatLng corner4 = null;
      LatLngBounds bounds = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is stored in the low 16 bits of the header.
         switch((char)header) {
         // Ids 2 to 5 fill the corners in order, and id 6 fills the bounds.
         case 2:
            corner1 = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            break;
         case 3:
            corner2 = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            break;
         case 4:
            corner3 = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            break;
         case 5:
            corner4 = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            break;
         case 6:
            bounds = ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
            break;
         // A field with any other id is passed over rather than stopping the read.
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new RegionShape(corner1, corner2, corner3, corner4, bounds);
   }
}
