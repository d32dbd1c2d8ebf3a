// Stand-in for Play services' certificate data (GoogleCertificates' CertData): its bytes and their hash.
package unnamed;

import java.util.Arrays;

public class CertDataImpl extends CertDataStub {
    public final byte[] bytes;
    public final int cachedHashCode;

    public CertDataImpl(byte[] bytes) {
        this.bytes = bytes;
        this.cachedHashCode = Arrays.hashCode(bytes);
    }

    public WrappedValue getBytesWrapper() { return new WrappedValue(bytes); }
    public int getCount() { return cachedHashCode; }
    public RemoteObject getRouteInfo() { return getBytesWrapper(); }
}
