// Stand-in for Play services' TelemetryData: a batch of method-call records for client telemetry (sent nowhere here).
package unnamed;

import android.os.Parcel;

import java.util.List;

public final class TelemetryData extends AbstractSafeParcelable {
    public final int type;
    public final List<KeyedValue> records;

    public TelemetryData(int type, List<KeyedValue> records) {
        this.type = type;
        this.records = records;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, type);
        ParcelWriter.writeTypedList(p, 2, records);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
