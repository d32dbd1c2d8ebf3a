// Stands in for protobuf's Protobuf schema registry. The generated messages here carry no field table (their message info string is empty), so each class's schema works on its Java fields reflectively and encodes only the unknown fields.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final Map<Class<?>, Schema<Object>> schemas = new ConcurrentHashMap<>();

    public Schema<Object> schemaFor(Class<?> type) {
        return schemas.computeIfAbsent(type, FieldSchema::new);
    }

    static final class FieldSchema implements Schema<Object> {
        private final Class<?> type;
        private final List<Field> fields = new ArrayList<>();

        FieldSchema(Class<?> type) {
            this.type = type;
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }

        private static Object get(Field field, Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object newInstance() {
            return GeneratedMessage.DEFAULTS.get(type).dynamicMethod(4);
        }

        /** Copies the fields that {@code other} has set away from the default, then merges the unknown fields. */
        @Override
        public void mergeFrom(Object message, Object other) {
            Object defaults = GeneratedMessage.DEFAULTS.get(type);
            try {
                for (Field field : fields) {
                    Object value = field.get(other);
                    if (defaults == null || !Objects.equals(value, field.get(defaults))) {
                        field.set(message, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            UnknownFieldSchema.LITE.setToMessage(message, UnknownFieldSchema.LITE.merge(
                    UnknownFieldSchema.LITE.getFromMessage(message), UnknownFieldSchema.LITE.getFromMessage(other)));
        }

        @Override
        public boolean isInitialized(Object message) {
            return true;
        }

        @Override
        public void makeImmutable(Object message) {
            for (Field field : fields) {
                Object value = get(field, message);
                if (value instanceof FlexibleList) {
                    ((FlexibleList<?>) value).makeImmutable();
                }
            }
            UnknownFieldSchema.LITE.makeImmutable(message);
        }

        @Override
        public int getSerializedSize(Object message) {
            return UnknownFieldSchema.LITE.getSerializedSize(UnknownFieldSchema.LITE.getFromMessage(message));
        }

        @Override
        public void writeTo(Object message, FieldWriter writer) {
            UnknownFieldSchema.LITE.getFromMessage(message).writeTo(writer);
        }

        @Override
        public boolean isEqual(Object message, Object other) {
            for (Field field : fields) {
                if (!Objects.equals(get(field, message), get(field, other))) {
                    return false;
                }
            }
            return UnknownFieldSchema.LITE.getFromMessage(message).equals(UnknownFieldSchema.LITE.getFromMessage(other));
        }

        @Override
        public int hashCodeOf(Object message) {
            int hash = 1;
            for (Field field : fields) {
                hash = 31 * hash + Objects.hashCode(get(field, message));
            }
            return 53 * hash + UnknownFieldSchema.LITE.getFromMessage(message).hashCode();
        }
    }
}
