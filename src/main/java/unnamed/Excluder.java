/*
 * Decides, for each class and direction, whether values are dropped during JSON conversion, and
 * supplies a wrapping adapter for classes that are. create asks excludeClass once for writing and
 * once for reading. When neither direction excludes the class it returns null, leaving the type to
 * other factories. Otherwise the adapter skips or nulls excluded values and, in an allowed
 * direction, fetches the next adapter on first use and caches it. excludeClass applies the version
 * annotations, the inner-class setting, the anonymous/local rule and the strategy lists, in that
 * order.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

public final class Excluder implements TypeAdapterFactory, Cloneable {

    public static final Excluder INSTANCE = new Excluder();

    public double version;

    public int modifiers;

    public boolean serializeInnerClasses;

    public List<ExclusionStrategy> serializationStrategies;

    public List<ExclusionStrategy> deserializationStrategies;

    public Excluder() {
        // -1.0 turns the Since/Until check in excludeClass off; any other value is compared with
        // those annotations.
        version = -1.0;
        modifiers = 136;
        serializeInnerClasses = true;

        serializationStrategies = Collections.emptyList();
        deserializationStrategies = Collections.emptyList();
    }

    @Override
    public final <T> TypeAdapter<T> create(GsonContext gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.rawType;

        // Despite their names, these flags mean "excluded when writing" and "excluded when
        // reading".
        final boolean serialize = excludeClass(rawType, true);
        final boolean deserialize = excludeClass(rawType, false);

        if (serialize || deserialize) {
            return new TypeAdapter<T>() {
                public TypeAdapter<T> delegate;

                @Override
                public final T read(JsonReaderHelper in) throws MalformedURLException, UnknownHostException, JsonParseException {
                    // When excluded on read, the JSON value is still consumed so the reader stays
                    // aligned on the next value, and null is returned.
                    if (deserialize) {
                        in.skipValue();
                        return null;
                    }
                    TypeAdapter<T> delegate = this.delegate;
                    if (delegate == null) {
                        // Looked up on first use and stored in the field, so later reads and
                        // writes reuse the same delegate.
                        delegate = gson.getDelegateAdapter(Excluder.this, type);
                        this.delegate = delegate;
                    }
                    return delegate.read(in);
                }

                @Override
                public final void write(JsonWriterHelper out, T value) throws IOException {
                    // When excluded on write, a JSON null is written in place of the value.
                    if (serialize) {
                        out.nullValue();
                        return;
                    }
                    TypeAdapter<T> delegate = this.delegate;
                    if (delegate == null) {
                        delegate = gson.getDelegateAdapter(Excluder.this, type);
                        this.delegate = delegate;
                    }
                    delegate.write(out, value);
                }
            };
        }
        return null;
    }

    public final boolean excludeClass(Class<?> clazz, boolean serialize) {
        if (version != -1.0 && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }

        // member class without the static modifier
        if (!serializeInnerClasses && clazz.isMemberClass() && (clazz.getModifiers() & 8) == 0) {
            return true;
        }

        // Anonymous and local classes are excluded in both directions unless they are enum types.
        if (!Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass())) {
            return true;
        }

        List<ExclusionStrategy> list = serialize ? serializationStrategies : deserializationStrategies;
        // Any strategy whose isAvailable() returns true excludes the class; the default empty
        // lists never exclude.
        for (ExclusionStrategy mergedStrategy : list) {
            if (mergedStrategy.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isValidVersion(Since since, Until until) {
        // With version 1.5, Since(1.0) and Until(2.0) pass, while Until(1.5) fails because the
        // upper bound is exclusive.
        return (since == null || since.value() <= version) && (until == null || until.value() > version);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the strategy lists with the
            // original.
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }
}
