// Stand-in for google-http-client's Data.nullOf: one marker instance per class standing for a JSON null.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public final class DataTypes {
    private static final Map<Class<?>, Object> NULLS = new ConcurrentHashMap<>();

    public static <T> T nullValueOf(Class<T> type) {
        return type.cast(NULLS.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }));
    }
}
