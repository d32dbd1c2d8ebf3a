// Stand-in for Play services' ConnectionTelemetryConfiguration: the root telemetry settings and two flags.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionConfig extends TelemetryConfiguration {
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new Parcelable.Creator<ConnectionConfig>() {
        public ConnectionConfig createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p);
            ParcelableSettings root = null;
            boolean methodInvocations = false, sequence = false;
            while (p.dataPosition() < end) {
                int h = p.readInt();
                switch ((char) h) {
                    case 1: root = ParcelUtil.createParcelable(p, h, ParcelableSettings.CREATOR); break;
                    case 2: methodInvocations = ParcelUtil.readBoolean(p, h); break;
                    case 3: sequence = ParcelUtil.readBoolean(p, h); break;
                    default: ParcelUtil.skipField(p, h);
                }
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new ConnectionConfig(root, methodInvocations, sequence);
        }
        public ConnectionConfig[] newArray(int n) { return new ConnectionConfig[n]; }
    };
    public final ParcelableSettings root;
    public final boolean methodInvocations, sequence;

    public ConnectionConfig(ParcelableSettings root, boolean methodInvocations, boolean sequence) {
        this.root = root;
        this.methodInvocations = methodInvocations;
        this.sequence = sequence;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeParcelable(p, 1, root, flags);
        ParcelWriter.writeBoolean(p, 2, methodInvocations);
        ParcelWriter.writeBoolean(p, 3, sequence);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
