// Stand-in for the measurement SDK's result-to-bundle conversion.
package unnamed;

import android.os.Bundle;


import java.util.List;
import java.util.Map;

public final class BundleConverter {
    /** A bundle of a map's entries, or of a list's items under their index, or of a value under "value". */
    public static Bundle toBundle(Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Bundle) {
            bundle.putAll((Bundle) value);
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                bundle.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                bundle.putString(String.valueOf(i), String.valueOf(list.get(i)));
            }
        } else if (value != null) {
            bundle.putString("value", String.valueOf(value));
        }
        return bundle;
    }
}
