// Stands in for OkHttp's ConnectionSpec: the TLS versions and cipher suites a secure socket may use (null means the socket's own).
package unnamed;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(Builder builder) {
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
    }

    /** True when the socket has at least one of this spec's TLS versions and cipher suites enabled. */
    public boolean isCompatible(SSLSocket socket) {
        if (tlsVersions != null && HttpUtil.intersect(HttpUtil.NATURAL_ORDER, tlsVersions, socket.getEnabledProtocols()).length == 0) {
            return false;
        }
        return cipherSuites == null || HttpUtil.intersect(CipherSuites.ORDER_BY_NAME, cipherSuites, socket.getEnabledCipherSuites()).length > 0;
    }

    public static final class Builder {
        String[] cipherSuites;
        String[] tlsVersions;

        public Builder(ConnectionSpec spec) {
            this.cipherSuites = spec.cipherSuites;
            this.tlsVersions = spec.tlsVersions;
        }

        public Builder cipherSuites(String... cipherSuites) {
            this.cipherSuites = cipherSuites.clone();
            return this;
        }

        public Builder tlsVersions(String... tlsVersions) {
            this.tlsVersions = tlsVersions.clone();
            return this;
        }
    }
}
