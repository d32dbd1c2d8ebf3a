// Another name of the Play services TaskApiCall stand-in (ApiCall, with its Builder).
package unnamed;

public class TaskApiCall extends ApiCall {
    public TaskApiCall(DeviceFeature[] features, boolean autoResolveMissingFeatures, int methodKey) { super(features, autoResolveMissingFeatures, methodKey); }
}
