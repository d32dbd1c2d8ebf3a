// Stand-in for the datatransport CCT request records (client, connection, event, request, device): named fields in order, encoded with tags 1, 2, ...
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;


public abstract class EncodedRecord {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public static final ObjectEncoder<EncodedRecord> ENCODER = (record, context) -> {
        int tag = 0;
        for (Map.Entry<String, Object> e : record.fields.entrySet()) {
            ((ValueWriter) context).writeValue(new PropertyKey(e.getKey(),
                    Collections.singletonMap(Signing.class, new FieldTag(++tag))), e.getValue());
        }
    };
}
