// Stands in for OkHttp's Util.VERIFY_AS_IP_ADDRESS: tells an IPv4 or IPv6 literal from a host name.
package unnamed;

import java.util.regex.Pattern;

public final class NetworkUtils {
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private NetworkUtils() {
    }
}
