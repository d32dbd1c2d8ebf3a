/*
 * Abstract read-only view of an event's name, version code, payload, timestamps and string
 * properties. It offers helpers that read properties by key, and toBuilder copies every field into
 * an AutoValue_EventInternal.Builder. Builder.putProperty writes into that builder's metadata map
 * and fails when the map was never set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class MetadataSource
{
    public abstract static class Builder
    {
        public final void putProperty(String key, String value)
        {
            // Any Builder that is not an AutoValue_EventInternal.Builder throws ClassCastException
            // here.
            Map<String, String> properties = ((AutoValue_EventInternal.Builder) this).autoMetadata;
            if (properties != null) {
                properties.put(key, value);
            } else {
                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
            }
        }
    }

    public final AutoValue_EventInternal.Builder toBuilder() {
        AutoValue_EventInternal.Builder localBuilder = new AutoValue_EventInternal.Builder();
        localBuilder.setTransportName(getName());
        localBuilder.code = getVersion();
        localBuilder.setEncodedPayload(getFormat());
        localBuilder.eventMillis = getEventMillis();
        localBuilder.uptimeMillis = getUptimeMillis();
        // The properties are copied into a new HashMap, so puts through the builder leave this
        // object's map unchanged.
        localBuilder.autoMetadata = new HashMap<>(getProperties());
        return localBuilder;
    }

    public final String getStringProperty(String key)
    {
        String str = getProperties().get(key);
        // A missing key yields an empty string rather than null.
        if (str == null) {
            str = "";
        }
        return str;
    }

    public abstract Map<String, String> getProperties();

    public abstract Integer getVersion();

    public abstract EncodedPayload getFormat();

    public abstract long getEventMillis();

    public final int getIntProperty(String key)
    {
        String str = getProperties().get(key);
        if (str == null) {
            // A missing key yields 0, while a value that is not a decimal int makes
            // Integer.valueOf throw NumberFormatException.
            return 0;
        }
        return Integer.valueOf(str).intValue();
    }

    public abstract String getName();

    public abstract long getUptimeMillis();
}
