// Stands in for Gson's Primitives: the primitive types mapped to their wrapper classes.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeMap {
    public static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<>();

    static {
        Class<?>[] pairs = {int.class, Integer.class, long.class, Long.class, double.class, Double.class,
                float.class, Float.class, boolean.class, Boolean.class, short.class, Short.class,
                byte.class, Byte.class, char.class, Character.class, void.class, Void.class};
        for (int i = 0; i < pairs.length; i += 2) {
            primitiveTypes.put(pairs[i], pairs[i + 1]);
        }
    }
}
