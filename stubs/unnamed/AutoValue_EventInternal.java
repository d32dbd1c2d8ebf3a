// Stand-in for datatransport's event value class: only its builder is used.
package unnamed;

import java.util.Map;


public final class AutoValue_EventInternal {
    public static final class Builder extends MetadataSource.Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        public long eventMillis;
        public long uptimeMillis;
        public Map<String, String> autoMetadata;

        public Builder setTransportName(String name) {
            if (name == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = name;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload payload) {
            if (payload == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.encodedPayload = payload;
            return this;
        }
    }
}
