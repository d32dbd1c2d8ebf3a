/*
 * Builds the shared DataEncoder REGISTRY once, at class load. It maps seven record classes to
 * their encoder instances and passes DataEncoder.Config.DEFAULT as the fallback encoder.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry {
    public static final DataEncoder REGISTRY;

    public abstract ClientRecord createSerializer();

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        DefaultObjectEncoder fallbackEncoder = DataEncoder.Config.DEFAULT;
        hashMap.put(SerializerRegistry.class, RegistryEncoder.INSTANCE);
        // The second map starts empty and only has keys removed, so it reaches DataEncoder empty.
        // Each remove pairs with the class just put into the first map.
        hashMap2.remove(SerializerRegistry.class);
        hashMap.put(ClientRecord.class, ClientRecordEncoder.INSTANCE);
        hashMap2.remove(ClientRecord.class);
        hashMap.put(ConnectionRecord.class, ConnectionRecordEncoder.INSTANCE);
        hashMap2.remove(ConnectionRecord.class);
        hashMap.put(EventRecord.class, EventRecordEncoder.INSTANCE);
        hashMap2.remove(EventRecord.class);
        hashMap.put(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        hashMap2.remove(RequestRecord.class);
        hashMap.put(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
        hashMap2.remove(DeviceRecord.class);
        hashMap.put(AppSettings.class, CacheStatsEncoder.INSTANCE);
        hashMap2.remove(AppSettings.class);
        // Both maps are copied into new HashMaps before being handed to DataEncoder.
        REGISTRY = new DataEncoder(new HashMap(hashMap), new HashMap(hashMap2), fallbackEncoder);
    }
}
