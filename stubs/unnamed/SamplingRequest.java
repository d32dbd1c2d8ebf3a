// Stand-in for Play services' location sampling request (gps, interval, metres, expiration, count), as its first-commit creator LocationRequestCreator reads it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SamplingRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SamplingRequest> CREATOR = new LocationRequestCreator();
    public final boolean gps;
    public final long interval;
    public final float meters;
    public final long expiration;
    public final int count;

    public SamplingRequest(boolean gps, long interval, float meters, long expiration, int count) {
        this.gps = gps;
        this.interval = interval;
        this.meters = meters;
        this.expiration = expiration;
        this.count = count;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeBoolean(p, 1, gps);
        ParcelWriter.writeLong(p, 2, interval);
        ParcelWriter.writeFloat(p, 3, meters);
        ParcelWriter.writeLong(p, 4, expiration);
        ParcelWriter.writeInt(p, 5, count);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
