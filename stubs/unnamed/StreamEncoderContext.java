// Stand-in for Firebase encoders' protobuf context: writes fields in protobuf wire format, tags from each key's FieldTag.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;


public final class StreamEncoderContext implements ValueWriter {
    private final OutputStream out;
    private final Map<Class<?>, ObjectEncoder<?>> encoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallback;

    public StreamEncoderContext(OutputStream out, Map<Class<?>, ObjectEncoder<?>> encoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallback) {
        this.out = out;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    private static int tag(PropertyKey key) {
        Object tag = key.properties.get(Signing.class);
        if (!(tag instanceof FieldTag)) {
            throw new RuntimeWrapperException("Field has no @Protobuf config: " + key.name);
        }
        return ((FieldTag) tag).tag;
    }

    private void varint(long v) throws IOException {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    @Override
    public ValueWriter writeLong(PropertyKey key, long value) throws IOException {
        if (value != 0) {
            varint((long) tag(key) << 3);
            varint(value);
        }
        return this;
    }

    @Override
    public ValueWriter writeValue(PropertyKey key, Object value) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof Boolean) {
            return writeLong(key, (Boolean) value ? 1 : 0);
        }
        if (value instanceof Number) {
            return writeLong(key, value instanceof Double || value instanceof Float
                    ? Double.doubleToLongBits(((Number) value).doubleValue()) : ((Number) value).longValue());
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                writeValue(key, item);
            }
            return this;
        }
        byte[] bytes;
        if (value instanceof String) {
            bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
        } else if (value instanceof byte[]) {
            bytes = (byte[]) value;
        } else {
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            new StreamEncoderContext(nested, encoders, valueEncoders, fallback).encodeObject(value);
            bytes = nested.toByteArray();
        }
        varint(((long) tag(key) << 3) | 2);
        varint(bytes.length);
        out.write(bytes);
        return this;
    }

    public void encodeObject(Object value) throws IOException {
        ObjectEncoder encoder = encoders.get(value.getClass());
        (encoder != null ? encoder : fallback).encode(value, this);
    }
}
