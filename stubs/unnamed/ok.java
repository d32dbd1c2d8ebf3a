// Stand-in for google-http-client's Data helpers (obfuscated name): copies of data maps and their keyed fields.
package unnamed;

import java.util.Map;


public final class ok {
    /** A copy of the map, in the same order. */
    public static Map<String, Object> a(Map<String, Object> map) {
        y5<String, Object> copy = new y5<>();
        copy.putAll(map);
        return copy;
    }

    /** Copies the keyed field values of src into dst. */
    public static void b(Object src, Object dst) {
        for (lr f : ye.b(src.getClass(), false).fields) {
            f.e(dst, f.a(src));
        }
    }
}
