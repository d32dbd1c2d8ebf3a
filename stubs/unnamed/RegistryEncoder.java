// Stand-in for the datatransport CCT batched-request encoder: the batch's client record as field 1.
package unnamed;

import java.util.Collections;


public final class RegistryEncoder implements ObjectEncoder<SerializerRegistry> {
    public static final RegistryEncoder INSTANCE = new RegistryEncoder();

    @Override
    public void encode(SerializerRegistry value, Object context) throws java.io.IOException {
        ((ValueWriter) context).writeValue(new PropertyKey("logRequest",
                Collections.singletonMap(Signing.class, new FieldTag(1))), value.createSerializer());
    }
}
