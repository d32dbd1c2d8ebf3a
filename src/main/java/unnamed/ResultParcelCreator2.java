/*
 * Reads a ServiceRequestParcel from a parcel laid out as a header followed by numbered fields,
 * acting as its Parcelable creator. Fields 1 to 4 hold the code, a RequestDataParcel and two
 * binders. Unknown field numbers are skipped. Any of the four may be absent and then keeps its
 * default: code 1, the rest null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder secondBinderResult;
        int end = ParcelUtil.validateObjectHeader(parcel);
        RequestDataParcel requestData;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        int code = 1;
        requestData = null;
        while (true) {
            // Refreshed on each pass, so after the loop it holds the last second binder read; a
            // field that appears twice keeps its later value.
            secondBinderResult = secondBinder;
            if (parcel.dataPosition() >= end) {
                break;
            }
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field number, while the full
            // header is passed to each reader.
            switch ((char) header) {
                case 1:
                    code = ParcelUtil.readInt(parcel, header);
                    break;
                case 2:
                    requestData = ParcelUtil.createParcelable(parcel, header, RequestDataParcel.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelUtil.readIBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = ParcelUtil.readIBinder(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new ServiceRequestParcel(code, requestData, firstBinder, secondBinderResult);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ServiceRequestParcel[n];
    }
}
