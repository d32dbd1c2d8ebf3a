/*
 * Builds JSON adapters for ordinary classes by reflecting over their fields. create walks the
 * class and each superclass up to Object. For each field it decides whether the field is
 * serialized, deserialized, or both, resolves the field's generic type, picks its JSON name and
 * stores a bound field under that name. Adapter2 then writes those fields as one JSON object, or
 * constructs an instance and fills the fields whose names appear in the input.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    public final FieldNamer fieldNamingStrategy;
    public final Excluder excluder;

    public ReflectiveTypeAdapterFactory(final ConstructorConstructor constructorConstructor,
                                        final Excluder excluder) {
        // Field names default to the identity policy; only a SerializedName annotation can change
        // a name.
        this.fieldNamingStrategy = NamingPolicy.IDENTITY;
        this.constructorConstructor = constructorConstructor;
        this.excluder = excluder;
    }

    @Override
    public final <T> TypeAdapter<T> create(final GsonContext context, final TypeToken<T> type) {
        final Class<?> raw = type.rawType;
        // Primitive classes are not assignable to Object, so this factory declines them.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }
        final ObjectConstructor<T> c = constructorConstructor.get(type);
        final LinkedHashMap<String, BoundField> fields = new LinkedHashMap<>();
        // Interfaces get an adapter with no fields; their null generic superclass would also break
        // the walk below.
        if (!raw.isInterface()) {
            final Type originalType = type.type;
            TypeToken<?> current = type;
            // current tracks the resolved generic type at each level, so a superclass's type
            // variables are resolved against the arguments the subclass supplies.
            for (Class<?> clazz = raw; clazz != Object.class; clazz = current.rawType) {
                Field[] declaredFields;
                for (int length = (declaredFields = clazz.getDeclaredFields()).length, i = 0; i < length; ++i) {
                    final Field field = declaredFields[i];
                    // These flags mean "included", as excludeField returns true when the field
                    // takes part.
                    final boolean serialize = this.excludeField(field, true);
                    final boolean deserialize = this.excludeField(field, false);
                    if (serialize || deserialize) {
                        // Made accessible once here, so the later reads and writes through the
                        // bound field can reach private fields.
                        field.setAccessible(true);
                        final Type fieldType = TypeResolver.resolve(current.type, clazz, field.getGenericType());
                        final SerializedName annotation = field.getAnnotation(SerializedName.class);
                        final String name = (annotation == null) ? this.fieldNamingStrategy.nameOf(field)
                                : annotation.value();
                        final TypeToken<?> fieldTypeToken = new TypeToken<>(fieldType);
                        final boolean isPrimitive = TypeMap.primitiveTypes.containsKey(fieldTypeToken.rawType);
                        // The LinkedHashMap keeps insertion order, so subclass fields come before
                        // superclass fields when writing.
                        final BoundField previous = fields.put(name,
                                new ReflectiveBoundField(name, serialize, deserialize, context, fieldTypeToken, field,
                                        isPrimitive));
                        // Two fields mapping to one JSON name, for example a field named id in
                        // both a class and its superclass, is rejected.
                        if (previous != null) {
                            throw new IllegalArgumentException(originalType
                                    + " declares multiple JSON fields named "
                                    + previous.name);
                        }
                    }
                }
                current = new TypeToken<>(TypeResolver.resolve(current.type, clazz, clazz.getGenericSuperclass()));
            }
        }
        // The adapter shares the constructor and the finished field map; the map is not changed
        // after this.
        return new Adapter2<>(c, fields);
    }

    // Returns true when the field takes part in (de)serialization.
    public final boolean excludeField(final Field f, final boolean serialize) {
        // Each check below can only drop the field; only a field that passes all of them is
        // included.
        if (this.excluder.excludeClass(f.getType(), serialize)) {
            return false;
        }
        final Excluder excluder = this.excluder;
        // Any modifier bit that is both set on the field and present in the excluder's mask drops
        // the field.
        if ((excluder.modifiers & f.getModifiers()) != 0) {
            return false;
        }
        // A version of -1.0 disables Since/Until checks entirely.
        if (excluder.version != -1.0
                && !excluder.isValidVersion(f.getAnnotation(Since.class), f.getAnnotation(Until.class))) {
            return false;
        }
        if (f.isSynthetic()) {
            return false;
        }
        // Fields whose type is a non-static member class are dropped unless inner classes are
        // enabled.
        if (!excluder.serializeInnerClasses) {
            final Class<?> type = f.getType();
            if (type.isMemberClass() && (type.getModifiers() & Modifier.STATIC) == 0) {
                return false;
            }
        }
        final Class<?> type = f.getType();
        // Enum constants with bodies are anonymous classes, so enum types are exempt from this
        // rule.
        if (!Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass())) {
            return false;
        }
        // Serialization and deserialization have separate strategy lists; a single strategy
        // returning true drops the field.
        final List<ExclusionStrategy> strategies = serialize
                ? excluder.serializationStrategies
                : excluder.deserializationStrategies;
        if (!strategies.isEmpty()) {
            for (final ExclusionStrategy strategy : strategies) {
                if (strategy.shouldSkipField()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * One reflected field with its JSON name and direction flags; subclasses move its value to and
     * from JSON.
     */
    public static abstract class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(final String name, final boolean serialized,
                          final boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        public abstract void writeField(final JsonWriterHelper p0, final Object p1) throws IllegalAccessException;

        public abstract void readIntoField(final JsonReaderHelper p0, final Object p1) throws IllegalAccessException, MalformedURLException, UnknownHostException, JsonParseException;
    }

    /**
     * Adapter for one class built from the bound-field map that create produced.
     */
    public final class Adapter2<T> extends TypeAdapter<T> {
        public final ObjectConstructor<T> instanceCreator;
        public final Map<String, BoundField> boundFields;

        public Adapter2(final ObjectConstructor<T> instanceCreator,
                        final LinkedHashMap<String, BoundField> boundFields) {
            this.instanceCreator = instanceCreator;
            this.boundFields = boundFields;
        }

        @Override
        public final void write(final JsonWriterHelper out, final T value) {
            // A null object becomes a JSON null instead of an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                // Fields are written in map order, and fields not marked serialized are left out.
                for (final BoundField boundField : this.boundFields.values()) {
                    if (boundField.serialized) {
                        out.name(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                // Every field was made accessible in create, so this exception is treated as
                // impossible.
                throw new AssertionError();
            }
            out.endObject();
        }

        @Override
        public final T read(final JsonReaderHelper in)
                throws MalformedURLException, UnknownHostException, JsonParseException {
            // A token of kind 9 is consumed with nextNull and yields a null result without
            // constructing anything.
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }
            // The instance is created before reading, so fields missing from the JSON keep the
            // values the constructor gave them.
            final T instance = this.instanceCreator.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    final String name = in.nextName();
                    final BoundField field = this.boundFields.get(name);
                    // Unknown names and fields not marked deserialized have their values skipped,
                    // so extra JSON keys do not fail the read.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readIntoField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors are rethrown as JsonIOException.
                throw new JsonIOException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // Runs outside the try, so an error while closing the object is not wrapped.
            in.endObject();
            return instance;
        }
    }
}
