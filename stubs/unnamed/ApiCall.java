// Stand-in for Play services' TaskApiCall: the features a call needs, whether missing ones may be installed, its method key.
package unnamed;

public class ApiCall {
    public static final class Builder {
        public DeviceFeature[] features;
        public boolean autoResolveMissingFeatures = true;
        public Object execute;
        public int methodKey;
    }

    public final DeviceFeature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public ApiCall(DeviceFeature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
