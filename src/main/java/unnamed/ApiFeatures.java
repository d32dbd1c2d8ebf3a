/*
 * Declares a single client-telemetry feature with value 1L, plus an array that contains only it.
 */
package unnamed;

public final class ApiFeatures {
    public static final DeviceFeature CLIENT_TELEMETRY_API = new DeviceFeature("CLIENT_TELEMETRY", 1L);

    public static final DeviceFeature[] ALL_FEATURES = new DeviceFeature[] {CLIENT_TELEMETRY_API};
}
