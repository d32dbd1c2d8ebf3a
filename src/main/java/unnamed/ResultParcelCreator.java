package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final public class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerEnd = ParcelUtil.readHeader(parcel);
        
        int statusCode = 0;
        Attachment eventAttachment = null;
        
        while(parcel.dataPosition() < headerEnd) {
            int header = parcel.readInt();
            var headerId = (char) header;
    
            switch(headerId) {
                case '\u0001': {
                    statusCode = ParcelUtil.readIntField(parcel, header);
                    
                    break;
                }
                
                case '\u0002': {
                    eventAttachment = ParcelUtil.readParcelable(
                        parcel,
                        header,
                        Attachment.CREATOR);
                    
                    break;
                }
                
                default: {
                    ParcelUtil.skipUnknownField(parcel, header);
                }
            }
        }
        
        ParcelUtil.finishHeader(parcel, headerEnd);
        
        return new ResultData(statusCode, eventAttachment);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
