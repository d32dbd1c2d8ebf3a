// Stands in for Gson's ConstructorConstructor: finds how to make an empty instance of a type (no-arg constructor, default collection or map, else allocation without a constructor).
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ConstructorConstructor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> ObjectConstructor<T> get(TypeToken<T> typeToken) {
        final Type type = typeToken.type;
        final Class<?> raw = typeToken.rawType;
        if (!Modifier.isAbstract(raw.getModifiers()) && !raw.isInterface()) {
            try {
                Constructor<?> constructor = raw.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (ObjectConstructor<T>) new ConstructorSupplier(constructor);
            } catch (NoSuchMethodException | SecurityException ignored) {
                // falls through to the defaults below
            }
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (SortedSet.class.isAssignableFrom(raw)) {
                return () -> (T) new TreeSet<>();
            } else if (EnumSet.class.isAssignableFrom(raw)) {
                return () -> (T) EnumSet.noneOf((Class) TypeResolver.getRawType(
                        ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]));
            } else if (Set.class.isAssignableFrom(raw)) {
                return () -> (T) new LinkedHashSet<>();
            } else if (Queue.class.isAssignableFrom(raw)) {
                return () -> (T) new ArrayDeque<>();
            }
            return () -> (T) new ArrayList<>();
        }
        if (Map.class.isAssignableFrom(raw)) {
            return SortedMap.class.isAssignableFrom(raw) ? () -> (T) new TreeMap<>() : () -> (T) new LinkedHashMap<>();
        }
        return () -> {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), raw);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create an instance of " + type
                        + ". Register an InstanceCreator or add a no-args constructor.", e);
            }
        };
    }
}
