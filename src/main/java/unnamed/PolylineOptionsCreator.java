/*
 * Parcelable creator that rebuilds PolylineOptions from a safe-parcel block. It reads the block
 * end from the header, then loops over tagged fields, dispatching on each field number to read the
 * LatLng list, floats, ints, booleans, two LineCaps and a DotBase list. Fields that are absent
 * keep their defaults of null, zero or false. Unknown field numbers are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PolylineOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int i) {
      return new PolylineOptions[i];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtil.readHeader(parcel);
      ArrayList arrayList = null;
      LineCap startCap = null;
      LineCap endCap = null;
      ArrayList arrayList2 = null;
      float f = 0.0f;
      int i = 0;
      float f2 = 0.0f;
      boolean z = false;
      boolean z2 = false;
      boolean z3 = false;
      int i2 = 0;
      // The loop runs until the read position reaches the end reported by the header, so fields
      // may arrive in any order.
      while (parcel.dataPosition() < end) {
         int readInt = parcel.readInt();
         // Casting the tag to char keeps its low 16 bits, which are the field number. The full tag
         // is still passed to each reader.
         switch ((char) readInt) {
            case 2:
               arrayList = ParcelUtil.createTypedList(parcel, readInt, LatLng.CREATOR);
               break;
            case 3:
               f = ParcelUtil.readFloat(parcel, readInt);
               break;
            case 4:
               i2 = ParcelUtil.readInt(parcel, readInt);
               break;
            case 5:
               f2 = ParcelUtil.readFloat(parcel, readInt);
               break;
            case 6:
               z = ParcelUtil.readBoolean(parcel, readInt);
               break;
            case 7:
               z2 = ParcelUtil.readBoolean(parcel, readInt);
               break;
            case 8:
               z3 = ParcelUtil.readBoolean(parcel, readInt);
               break;
            case 9:
               startCap = ParcelUtil.createParcelable(parcel, readInt, LineCap.CREATOR);
               break;
            case 10:
               endCap = ParcelUtil.createParcelable(parcel, readInt, LineCap.CREATOR);
               break;
            case 11:
               i = ParcelUtil.readInt(parcel, readInt);
               break;
            case 12:
               arrayList2 = ParcelUtil.createTypedList(parcel, readInt, DotBase.CREATOR);
               break;
            default:
               // Unknown fields are skipped rather than rejected, so extra fields do not stop the
               // loop.
               ParcelUtil.skipField(parcel, readInt);
               break;
         }
      }
      // ensureAtEnd receives the header's end, so the final read position is checked against the
      // block size.
      ParcelUtil.ensureAtEnd(parcel, end);
      // Argument order differs from field order: field 4 (i2) goes third, and field 11 (i) goes
      // tenth, after the caps.
      return new PolylineOptions(arrayList, f, i2, f2, z, z2, z3, startCap, endCap, i, arrayList2);
   }
}
