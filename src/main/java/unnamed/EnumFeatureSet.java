/*
 * ApiCall subtype that hands features, the invert flag and state to its parent and keeps a
 * builder.
 */
package unnamed;

public final class EnumFeatureSet extends ApiCall {
    public final ApiCall.Builder observer;

    public EnumFeatureSet(ApiCall.Builder observer, DeviceFeature[] supportedFeatures, boolean reverseInvert, int state) {
        super(supportedFeatures, reverseInvert, state);
        this.observer = observer;
    }
}
