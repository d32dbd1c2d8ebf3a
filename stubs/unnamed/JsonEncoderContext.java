// Stand-in for Firebase encoders' JSON context: writes objects as JSON, field names from their keys.
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;


import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext implements ValueWriter {
    public final Writer writer;
    private final JsonWriter json;
    private final Map<Class<?>, ObjectEncoder<?>> encoders;
    private final ObjectEncoder<Object> fallback;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> encoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallback, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.encoders = encoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof byte[]) {
            json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            json.endArray();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                json.name(String.valueOf(e.getKey()));
                add(e.getValue());
            }
            json.endObject();
        } else {
            ObjectEncoder encoder = encoders.get(value.getClass());
            json.beginObject();
            (encoder != null ? encoder : fallback).encode(value, this);
            json.endObject();
        }
        return this;
    }

    @Override
    public ValueWriter writeValue(PropertyKey key, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        json.name(key.name);
        return add(value);
    }

    @Override
    public ValueWriter writeLong(PropertyKey key, long value) throws IOException {
        json.name(key.name).value(value);
        return this;
    }

    public void close() throws IOException {
        json.flush();
    }
}
