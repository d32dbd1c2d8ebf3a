// Stand-in for google-http-client's Types.toArray: a list as an array of the element type.
package unnamed;

import java.lang.reflect.Array;
import java.util.List;


public final class ValueConverter {
    public static Object convert(List<Object> values, Class<?> type) {
        Object array = Array.newInstance(type, values.size());
        for (int i = 0; i < values.size(); i++) {
            Array.set(array, i, values.get(i));
        }
        return array;
    }
}
