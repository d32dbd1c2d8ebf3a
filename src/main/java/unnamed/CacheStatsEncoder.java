/*
 * Serializes the two cache-size fields of an AppSettings object into a ValueWriter as long values.
 * The static block builds one PropertyKey per field, and each key carries a FieldTag stored under
 * Signing.class: tag 1 for currentCacheSizeBytes and tag 2 for maxCacheSizeBytes. encode then
 * writes the fields in that same tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final PropertyKey currentCacheSizeBytesKey;
    public static final PropertyKey maxCacheSizeBytesKey;

    static {
        FieldTag fieldTag = new FieldTag(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Signing.class, fieldTag);
        // Each key's map is copied into a fresh HashMap and wrapped unmodifiable, so the local
        // hashMap can no longer alter the key's tag map.
        currentCacheSizeBytesKey = new PropertyKey("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap)));
        FieldTag fieldTag2 = new FieldTag(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Signing.class, fieldTag2);
        maxCacheSizeBytesKey = new PropertyKey("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object, so a value that is not an AppSettings, or a writer that
        // is not a ValueWriter, throws ClassCastException here.
        AppSettings appSettings = (AppSettings) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeLong(currentCacheSizeBytesKey, appSettings.currentCacheSizeBytes);
        valueWriter.writeLong(maxCacheSizeBytesKey, appSettings.maxCacheSizeBytes);
    }
}
