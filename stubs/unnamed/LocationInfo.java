// Stand-in for Play services' network location status inside a LocationAvailability.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        public LocationInfo createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p), wifi = 1, cell = 1;
            long elapsed = -1, received = -1;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                switch ((char) h) {
                    case 1: wifi = ParcelUtil.readInt(p, h); break;
                    case 2: cell = ParcelUtil.readInt(p, h); break;
                    case 3: elapsed = ParcelUtil.readLong(p, h); break;
                    case 4: received = ParcelUtil.readLong(p, h); break;
                    default: ParcelUtil.skipField(p, h);
                }
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new LocationInfo(wifi, cell, elapsed, received);
        }
        public LocationInfo[] newArray(int n) { return new LocationInfo[n]; }
    };
    public final int wifiStatus, cellStatus;
    public final long elapsedRealtimeNs, receivedRealtimeNs;

    public LocationInfo(int wifiStatus, int cellStatus, long elapsedRealtimeNs, long receivedRealtimeNs) {
        this.wifiStatus = wifiStatus;
        this.cellStatus = cellStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.receivedRealtimeNs = receivedRealtimeNs;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, wifiStatus);
        ParcelWriter.writeInt(p, 2, cellStatus);
        ParcelWriter.writeLong(p, 3, elapsedRealtimeNs);
        ParcelWriter.writeLong(p, 4, receivedRealtimeNs);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
