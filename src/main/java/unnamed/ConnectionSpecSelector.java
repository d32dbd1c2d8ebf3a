/*
 * Picks the TLS connection spec for each handshake attempt and applies it to the socket. Each
 * configureSecureSocket call resumes scanning connectionSpecs at nextIndex and takes the first
 * spec compatible with the socket. It then advances nextIndex past that spec and records in
 * fallbackPossible whether a later compatible spec remains for a retry. The public fallback flag
 * decides whether the fallback signalling suite is added.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List<ConnectionSpec> connectionSpecs;
    public boolean fallbackPossible;
    public boolean fallback;
    /**
     * Where the next scan starts. With specs [A, B, C] and only A incompatible, the first call
     * picks B and sets this to 2, the second picks C and sets it to 3, and a third call throws.
     */
    public int nextIndex = 0;

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec spec = null;
        for (int index = this.nextIndex; index < this.connectionSpecs.size(); ++index) {
            ConnectionSpec candidate = this.connectionSpecs.get(index);
            if (!candidate.isCompatible(socket)) continue;
            spec = candidate;
            this.nextIndex = index + 1;
            break;
        }
        if (spec != null) {
            // Another compatible spec left after this one means a retry can fall back to it.
            boolean fallbackPossible = false;
            for (int index = this.nextIndex; index < this.connectionSpecs.size(); ++index) {
                if (!this.connectionSpecs.get(index).isCompatible(socket)) continue;
                fallbackPossible = true;
                break;
            }
            this.fallbackPossible = fallbackPossible;
            InternalAccess internal = InternalAccess.instance;
            boolean isFallback = this.fallback;
            // When the spec has a list, only the socket's enabled suites that the spec also names
            // are kept. A null spec list keeps the socket's enabled suites as they are; protocols
            // follow the same rule on the next line.
            String[] cipherSuites = spec.cipherSuites != null ? HttpUtil.intersect(CipherSuites.ORDER_BY_NAME, socket.getEnabledCipherSuites(), spec.cipherSuites) : socket.getEnabledCipherSuites();
            String[] tlsVersions = spec.tlsVersions != null ? HttpUtil.intersect(HttpUtil.NATURAL_ORDER, socket.getEnabledProtocols(), spec.tlsVersions) : socket.getEnabledProtocols();
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            Comparator<String> comparator = CipherSuites.ORDER_BY_NAME;
            byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
            int scsvIndex = -1;
            for (int index = 0; index < supportedCipherSuites.length; ++index) {
                // Searches the suites the socket supports, not only the enabled ones, matching by
                // the cipher-suite name comparator.
                if (comparator.compare(supportedCipherSuites[index], "TLS_FALLBACK_SCSV") == 0) {
                    scsvIndex = index;
                    break;
                }
            }
            // On a fallback attempt the signalling suite is appended after the negotiated list, so
            // the server can detect a downgraded retry. If the socket doesn't support it, the list
            // stays unchanged.
            if (isFallback && scsvIndex != -1) {
                String scsv = supportedCipherSuites[scsvIndex];
                String[] extended = new String[cipherSuites.length + 1];
                System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
                extended[extended.length - 1] = scsv;
                cipherSuites = extended;
            }
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(spec);
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(tlsVersions);
            // The narrowed lists go into a copy of the chosen spec, and the socket gets that
            // copy's lists. The caller gets back the unmodified spec.
            ConnectionSpec applied = new ConnectionSpec(builder);
            String[] enabledProtocols = applied.tlsVersions;
            if (enabledProtocols != null) {
                socket.setEnabledProtocols(enabledProtocols);
            }
            String[] enabledCipherSuites = applied.cipherSuites;
            if (enabledCipherSuites != null) {
                socket.setEnabledCipherSuites(enabledCipherSuites);
            }
            return spec;
        }
        // Reached when no spec from nextIndex onward fits the socket; nextIndex keeps its old
        // value.
        throw new UnknownServiceException(StringBuilders.startWith("Unable to find acceptable protocols. isFallback=").append(this.fallback)
                .append(", modes=").append(this.connectionSpecs).append(", supported protocols=")
                .append(Arrays.toString(socket.getEnabledProtocols())).toString());
    }

    public ConnectionSpecSelector(List<ConnectionSpec> list) {
        this.connectionSpecs = list;
    }
}
