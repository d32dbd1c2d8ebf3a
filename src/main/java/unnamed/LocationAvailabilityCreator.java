/*
 * Rebuilds a LocationAvailability from a tagged parcel, reading fields 1 to 5 by id up to the end
 * offset from the object header and skipping any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtil.readObjectHeader(parcel);
    // Defaults for fields the parcel omits: status code 1000, both values 1, time 0, and no info
    // array.
    int statusCode = 1000;
    int firstValue = 1;
    int secondValue = 1;
    long time = 0L;
    LocationInfo[] infos = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header carry the field id
      switch ((char) header) {
        case 5: {
          infos = ParcelUtil.createTypedArray(parcel, header, LocationInfo.CREATOR);
          break;
        }
        case 4: {
          statusCode = ParcelUtil.readInt(parcel, header);
          break;
        }
        case 3: {
          time = ParcelUtil.readLong(parcel, header);
          break;
        }
        case 2: {
          secondValue = ParcelUtil.readInt(parcel, header);
          break;
        }
        case 1: {
          firstValue = ParcelUtil.readInt(parcel, header);
          break;
        }
        default: {
          ParcelUtil.skipUnknownField(parcel, header);
          break;
        }
      }
    }
    ParcelUtil.ensureAtEnd(parcel, end);
    // The argument order differs from the id order: the status code from id 4 comes first, then
    // ids 1, 2, 3 and 5.
    return new LocationAvailability(statusCode, firstValue, secondValue, time, infos);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationAvailability[size];
  }
}
