// Stand-in for Play services' ConnectionResult: the outcome of connecting to a service (statusCode 0 is success).
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p), version = 0, code = 0;
            PendingIntent intent = null;
            String message = null;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                switch ((char) h) {
                    case 1: version = ParcelUtil.readInt(p, h); break;
                    case 2: code = ParcelUtil.readInt(p, h); break;
                    case 3: intent = ParcelUtil.createParcelable(p, h, PendingIntent.CREATOR); break;
                    case 4: message = ParcelUtil.readString(p, h); break;
                    default: ParcelUtil.skipField(p, h);
                }
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new ConnectionResult(version, code, intent, message);
        }
        public ConnectionResult[] newArray(int n) { return new ConnectionResult[n]; }
    };
    public final int version, statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public ConnectionResult(int statusCode) { this(1, statusCode, null, null); }

    public boolean isSuccess() { return statusCode == 0; }
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, version);
        ParcelWriter.writeInt(p, 2, statusCode);
        ParcelWriter.writeParcelable(p, 3, resolution, flags);
        ParcelWriter.writeString(p, 4, message);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
