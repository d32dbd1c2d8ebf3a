/*
 * Serializes an EncodableMessage into a ByteArrayOutputStream using encoders looked up by class.
 * The constructor keeps the object-encoder map, the value-encoder map and a fallback, and also
 * bundles them into an EncoderConfig. encode wraps the stream and the same three in a
 * StreamEncoderContext, then passes the message and context to the encoder registered under
 * EncodableMessage.class.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> encoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final EncoderConfig config;

    public static final class Config implements Chained<Config> {
        public static final DefaultObjectEncoder DEFAULT = new DefaultObjectEncoder();
    }

    public DataEncoder(HashMap map, HashMap map2, DefaultObjectEncoder fallback) {
        this.encoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallback;
        this.config = new EncoderConfig(map, map2, fallback, false);
    }

    public final void encode(EncodableMessage obj, ByteArrayOutputStream stream) throws IOException {
        Map<Class<?>, ObjectEncoder<?>> encoders = this.encoders;
        StreamEncoderContext context = new StreamEncoderContext(stream, encoders, this.valueEncoders, this.fallbackEncoder);
        // the encoder is looked up by the declared message type
        ObjectEncoder objectEncoder = (ObjectEncoder) encoders.get(EncodableMessage.class);
        // With no encoder registered for that class, the call throws RuntimeWrapperException
        // naming the class, and the message is not encoded.
        if (objectEncoder == null) {
            throw new RuntimeWrapperException("No encoder for " + String.valueOf(EncodableMessage.class));
        } else {
            objectEncoder.encode(obj, context);
        }
    }
}
