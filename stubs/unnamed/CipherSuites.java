// Stands in for OkHttp's CipherSuite: orders cipher suite names ignoring their "TLS_"/"SSL_" prefix.
package unnamed;

import java.util.Comparator;

public final class CipherSuites {
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    private CipherSuites() {
    }
}
