// Stand-in for datatransport's network connection info: network and mobile subtype.
package unnamed;

import java.util.Objects;


public final class ConnectionInfo {
    public final int networkType;
    public final int mobileSubtype;

    public ConnectionInfo(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectionInfo && ((ConnectionInfo) o).networkType == networkType && ((ConnectionInfo) o).mobileSubtype == mobileSubtype;
    }

    @Override
    public int hashCode() {
        return Objects.hash(networkType, mobileSubtype);
    }
}
