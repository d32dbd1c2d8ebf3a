// Stands in for Gson's Gson: turns JSON text into objects of a given type and objects into JSON, through its type adapter factories.
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GsonContext {
    private final List<TypeAdapterFactory> factories;
    private final Map<TypeToken<?>, TypeAdapter<?>> cache = new ConcurrentHashMap<>();
    private final ThreadLocal<Map<TypeToken<?>, Pending<?>>> calls = new ThreadLocal<>();

    public GsonContext() {
        ConstructorConstructor constructors = new ConstructorConstructor();
        factories = StandardTypeAdapters.factories();
        factories.add(new CollectionTypeAdapterFactory(constructors));
        factories.add(new MapTypeAdapterFactory(constructors));
        factories.add(new ReflectiveTypeAdapterFactory(constructors, Excluder.INSTANCE));
    }

    /** Stands in for an adapter still being built, so that recursive types resolve to it. */
    static final class Pending<T> extends TypeAdapter<T> {
        TypeAdapter<T> delegate;

        @Override
        public T read(JsonReaderHelper in) throws java.net.MalformedURLException, java.net.UnknownHostException {
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriterHelper out, T value) throws IOException {
            delegate.write(out, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        TypeAdapter<?> cached = cache.get(type);
        if (cached != null) {
            return (TypeAdapter<T>) cached;
        }
        Map<TypeToken<?>, Pending<?>> threadCalls = calls.get();
        boolean outermost = threadCalls == null;
        if (outermost) {
            threadCalls = new HashMap<>();
            calls.set(threadCalls);
        }
        Pending<T> ongoing = (Pending<T>) threadCalls.get(type);
        if (ongoing != null) {
            return ongoing;
        }
        try {
            Pending<T> pending = new Pending<>();
            threadCalls.put(type, pending);
            for (TypeAdapterFactory factory : factories) {
                TypeAdapter<T> candidate = factory.create(this, type);
                if (candidate != null) {
                    pending.delegate = candidate;
                    cache.put(type, candidate);
                    return candidate;
                }
            }
            throw new IllegalArgumentException("GSON cannot handle " + type.type);
        } finally {
            threadCalls.remove(type);
            if (outermost) {
                calls.remove();
            }
        }
    }

    /** The adapter the factories after {@code skipPast} give for {@code type}. */
    public <T> TypeAdapter<T> getDelegateAdapter(TypeAdapterFactory skipPast, TypeToken<T> type) {
        boolean skipped = !factories.contains(skipPast);
        for (TypeAdapterFactory factory : factories) {
            if (!skipped) {
                skipped = factory == skipPast;
                continue;
            }
            TypeAdapter<T> candidate = factory.create(this, type);
            if (candidate != null) {
                return candidate;
            }
        }
        throw new IllegalArgumentException("GSON cannot serialize " + type.type);
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Type typeOfT) {
        if (json == null) {
            return null;
        }
        try {
            JsonReaderHelper reader = new JsonReaderHelper(new StringReader(json));
            if (reader.peek() == 10) {
                return null;
            }
            T value = (T) getAdapter(new TypeToken<>(typeOfT)).read(reader);
            if (reader.peek() != 10) {
                throw new JsonFormatException("JSON document was not fully consumed.");
            }
            return value;
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (IllegalStateException e) {
            throw new JsonFormatException(e.getMessage());
        }
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        Object value = fromJson(json, (Type) classOfT);
        return classOfT.isPrimitive() ? (T) value : classOfT.cast(value);
    }

}
