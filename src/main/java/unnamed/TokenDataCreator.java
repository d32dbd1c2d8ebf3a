package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {

  public TokenDataCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelSize = ParcelUtil.readHeader(parcel);
    // Fields missing from the parcel keep these defaults: 0, null or false.
    int val = 0;
    String token = null;
    Long expiration = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    ArrayList<String> stringList = null;
    String extraData = null;
    while (parcel.dataPosition() < parcelSize) {
      int header;
      // The low 16 bits of each header are the field id. Unknown ids are skipped, so fields may
      // arrive in any order.
      int fieldId = (header = parcel.readInt()) & '\uffff';
      switch (fieldId) {
        case 1:
          val = ParcelUtil.readInt(parcel, header);
          break;
        case 2:
          token = ParcelUtil.readString(parcel, header);
          break;
        case 3:
          int size;
          // A zero-length field 3 means no expiration. Otherwise the size is checked against 8
          // bytes before one long is read.
          if ((size = ParcelUtil.readSize(parcel, header)) == 0) {
            expiration = null;
          } else {
            ParcelUtil.checkSize(parcel, size, 8);
            expiration = Long.valueOf(parcel.readLong());
          }
          break;
        case 4:
          firstFlag = ParcelUtil.readBoolean(parcel, header);
          break;
        case 5:
          secondFlag = ParcelUtil.readBoolean(parcel, header);
          break;
        case 6:
          stringList = ParcelUtil.readStringList(parcel, header);
          break;
        case 7:
          extraData = ParcelUtil.readString(parcel, header);
          break;
        default:
          ParcelUtil.skipField(parcel, header);
      }

    }

    ParcelUtil.checkEnd(parcel, parcelSize);
    TokenData tokenData = new TokenData(val, token, expiration, firstFlag, secondFlag, stringList, extraData);
    return tokenData;
  }

  @Override
  public final Object[] newArray(int i) {
    return new TokenData[i];
  }


}
