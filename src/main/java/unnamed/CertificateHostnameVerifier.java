/*
 * Checks that a TLS peer certificate matches a host name, using only the certificate's subject
 * alternative names. verify takes the first peer certificate from the session and passes it with
 * the host to verifyHostname. If the host matches NetworkUtils.IP_ADDRESS_PATTERN, verifyHostname
 * compares it against IP entries (type 7); otherwise it compares against DNS entries (type 2).
 * getSubjectAltNamesByType pulls the string values of one entry type, and getSubjectNames joins
 * the IP and DNS lists. The class has no mutable state, so the shared INSTANCE can serve every
 * caller.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * An IP host is only compared, case-insensitively, against IP entries, and a miss returns
     * false without trying any DNS or wildcard rule.
     */
    public static boolean verifyHostname(String str, X509Certificate x509Certificate) {
        if (NetworkUtils.IP_ADDRESS_PATTERN.matcher(str).matches()) {
            for (String altName : getSubjectAltNamesByType(x509Certificate, 7)) {
                if (str.equalsIgnoreCase(altName)) {
                    return true;
                }
            }
            return false;
        }
        // The host is lowercased once with a fixed locale, so the comparison does not depend on
        // the device's default locale.
        String lowerCase = str.toLowerCase(Locale.US);
        Iterator<String> iterator = getSubjectAltNamesByType(x509Certificate, 2).iterator();
        while (iterator.hasNext()) {
            // z is reset for each entry, and the first entry that matches returns true at once.
            boolean z = false;
            String next = iterator.next();
            // An empty name, a name starting with "." or a name ending in ".." on either side
            // makes that entry a non-match rather than an error.
            if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && next != null && next.length() != 0 && !next.startsWith(".") && !next.endsWith("..")) {
                // A trailing dot is added to both names so "example.com" and "example.com."
                // compare equal; the host keeps its dot for later entries, and the check stops it
                // being added twice.
                if (!lowerCase.endsWith(".")) {
                    lowerCase = lowerCase + ".";
                }
                if (!next.endsWith(".")) {
                    next = next + ".";
                }
                String lowerCase2 = next.toLowerCase(Locale.US);
                if (lowerCase2.contains("*")) {
                    // only a single leading "*." is allowed, and it matches exactly one label of the host
                    if (lowerCase2.startsWith("*.") && lowerCase2.indexOf(42, 1) == -1 && lowerCase.length() >= lowerCase2.length() && !"*.".equals(lowerCase2)) {
                        // The suffix keeps the leading dot. Pattern "*.example.com." gives suffix
                        // ".example.com."; host "a.example.com." leaves prefix "a", which has no
                        // dot, so it matches, while "a.b.example.com." leaves "a.b" and does not.
                        String strSubstring = lowerCase2.substring(1);
                        if (lowerCase.endsWith(strSubstring)) {
                            int length = lowerCase.length() - strSubstring.length();
                            if (length <= 0) {
                                z = true;
                            } else {
                                // 46 is the char '.', searched for from the last prefix index
                                // backwards; any dot in the prefix would mean the wildcard spans
                                // more than one label.
                                int i = length - 1;
                                if (lowerCase.lastIndexOf(46, i) == -1) {
                                    z = true;
                                }
                            }
                        }
                    }
                } else {
                    // Without a wildcard, the normalized names must be exactly equal.
                    z = lowerCase.equals(lowerCase2);
                }
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result holds IP entries first, then DNS entries, and is sized exactly for both.
     */
    public static ArrayList getSubjectNames(X509Certificate x509Certificate) {
        List<String> subjectAltNamesByType = getSubjectAltNamesByType(x509Certificate, 7);
        List<String> subjectAltNamesByType2 = getSubjectAltNamesByType(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesByType.size() + subjectAltNamesByType2.size());
        arrayList.addAll(subjectAltNamesByType);
        arrayList.addAll(subjectAltNamesByType2);
        return arrayList;
    }

    /**
     * Each entry is a list whose element 0 is the Integer type and element 1 the value. Entries
     * shorter than two, of another type, or with a null value are skipped. A certificate without
     * the extension, or one that fails to parse, gives an empty list.
     */
    public static List<String> getSubjectAltNamesByType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            Iterator<List<?>> it = subjectAlternativeNames.iterator();
            while (true) {
                while (it.hasNext()) {
                    List<?> next = it.next();
                    if (next != null && next.size() >= 2) {
                        Integer num = (Integer) next.get(0);
                        if (num != null && num == i) {
                            String str = (String) next.get(1);
                            if (str != null) {
                                arrayList.add(str);
                            }
                        }
                    }
                }
                return arrayList;
            }
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        // Only the leaf certificate at index 0 is checked, and an SSLException while reading the
        // peer certificates counts as a mismatch.
        try {
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
