// Stands in for Gson's TypeAdapterRuntimeTypeWrapper: writes a value with the adapter of its runtime class when the declared adapter is only the reflective one.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class TypeAdapterRuntime<T> extends TypeAdapter<T> {
    private final GsonContext context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    public TypeAdapterRuntime(GsonContext context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReaderHelper in) throws MalformedURLException, UnknownHostException {
        return delegate.read(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriterHelper out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)
                && value.getClass() != type) {
            TypeAdapter<T> runtime = (TypeAdapter<T>) context.getAdapter(new TypeToken<>(value.getClass()));
            if (!(runtime instanceof ReflectiveTypeAdapterFactory.Adapter2) || delegate instanceof ReflectiveTypeAdapterFactory.Adapter2) {
                chosen = runtime;
            }
        }
        chosen.write(out, value);
    }
}
