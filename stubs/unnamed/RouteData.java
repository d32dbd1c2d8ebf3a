// Stand-in for a route parcel (name, details, text, time), as its first-commit creator RouteCreator reads it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RouteData> CREATOR = new RouteCreator();
    public final String name;
    public final RouteDetails details;
    public final String text;
    public final long time;

    public RouteData(String name, RouteDetails details, String text, long time) {
        this.name = name;
        this.details = details;
        this.text = text;
        this.time = time;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeString(p, 2, name);
        ParcelWriter.writeParcelable(p, 3, details, flags);
        ParcelWriter.writeString(p, 4, text);
        ParcelWriter.writeLong(p, 5, time);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
