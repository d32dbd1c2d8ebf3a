// Stands in for Gson's reflective BoundField: reads and writes one Java field through the adapter of its type.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {
    private final Field field;
    private final boolean isPrimitive;
    private final TypeAdapter<Object> adapter;
    private final TypeAdapterRuntime<Object> runtimeAdapter;

    @SuppressWarnings("unchecked")
    public ReflectiveBoundField(String name, boolean serialized, boolean deserialized, GsonContext context,
                                TypeToken<?> fieldType, Field field, boolean isPrimitive) {
        super(name, serialized, deserialized);
        this.field = field;
        this.isPrimitive = isPrimitive;
        this.adapter = (TypeAdapter<Object>) context.getAdapter(fieldType);
        this.runtimeAdapter = new TypeAdapterRuntime<>(context, adapter, fieldType.type);
    }

    @Override
    public void writeField(JsonWriterHelper writer, Object value) throws IllegalAccessException {
        try {
            runtimeAdapter.write(writer, field.get(value));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public void readIntoField(JsonReaderHelper reader, Object value)
            throws IllegalAccessException, MalformedURLException, UnknownHostException, JsonParseException {
        Object fieldValue = adapter.read(reader);
        if (fieldValue != null || !isPrimitive) {
            field.set(value, fieldValue);
        }
    }
}
