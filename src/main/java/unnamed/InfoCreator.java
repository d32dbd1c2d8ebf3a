/*
 * Rebuilds a RecordInfo from a parcel written in a tagged field layout. readObjectHeader yields
 * the end offset; then each field header is read and dispatched by id to the matching ParcelUtil
 * reader until that offset is reached. Ids other than 2 to 12 are handed to skipUnknownField, so
 * extra fields do not stop decoding.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtil.readObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: null for texts and objects, 0 for times,
    // false for the flag.
    String firstText = null;
    String secondText = null;
    RecordType recordType = null;
    String thirdText = null;
    RecordRef firstRef = null;
    RecordRef secondRef = null;
    RecordRef thirdRef = null;
    long firstTime = 0L;
    long secondTime = 0L;
    long thirdTime = 0L;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header carry the field id
      switch ((char) header) {
        case 12: {
          thirdRef = ParcelUtil.createParcelable(parcel, header, RecordRef.CREATOR);
          break;
        }
        case 11: {
          thirdTime = ParcelUtil.readLong(parcel, header);
          break;
        }
        case 10: {
          secondRef = ParcelUtil.createParcelable(parcel, header, RecordRef.CREATOR);
          break;
        }
        case 9: {
          secondTime = ParcelUtil.readLong(parcel, header);
          break;
        }
        case 8: {
          firstRef = ParcelUtil.createParcelable(parcel, header, RecordRef.CREATOR);
          break;
        }
        case 7: {
          thirdText = ParcelUtil.readString(parcel, header);
          break;
        }
        case 6: {
          flag = ParcelUtil.readBoolean(parcel, header);
          break;
        }
        case 5: {
          firstTime = ParcelUtil.readLong(parcel, header);
          break;
        }
        case 4: {
          recordType = ParcelUtil.createParcelable(parcel, header, RecordType.CREATOR);
          break;
        }
        case 3: {
          secondText = ParcelUtil.readString(parcel, header);
          break;
        }
        case 2: {
          firstText = ParcelUtil.readString(parcel, header);
          break;
        }
        default: {
          ParcelUtil.skipUnknownField(parcel, header);
          break;
        }
      }
    }
    ParcelUtil.ensureAtEnd(parcel, end);
    // The arguments follow field id order 2 through 12.
    return new RecordInfo(firstText, secondText, recordType, firstTime, flag, thirdText, firstRef, secondTime, secondRef, thirdTime, thirdRef);
  }

  @Override
  public final Object[] newArray(int size) {
    // Only allocates the array; every slot starts null.
    return new RecordInfo[size];
  }
}
