// Stands in for OkHttp's Util: shared constants, quiet socket closing and array intersection.
package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HttpUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Comparator<String> NATURAL_ORDER = String::compareTo;

    private HttpUtil() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
                // closing is best effort
            }
        }
    }

    /** The elements of {@code first} that {@code second} also holds, in {@code first}'s order. */
    public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
