/*
 * Null-tolerant equality and varargs hashing helpers.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;

public final class ObjectsCompat {

    public static boolean equals(Object obj, Object obj2) {
        // Both branches give the same result: true when the references match, or when obj is
        // non-null and equals obj2; equals(null, null) is true and equals(null, x) is false.
        if (Build.VERSION.SDK_INT >= 19) {
            return obj == obj2 || (obj != null && obj.equals(obj2));
        }
        boolean z = true;
        if (obj != obj2) {
            if (obj == null || !obj.equals(obj2)) {
                return false;
            }
            return z;
        }
        return z;
    }

    public static int hash(Object... objArr) {
        return Arrays.hashCode(objArr);
    }
}
