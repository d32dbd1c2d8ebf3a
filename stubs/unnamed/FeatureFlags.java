// Stand-in for the measurement SDK's feature flags: with no Phenotype service every flag is off.
package unnamed;

public class FeatureFlags {
    public static final FlagSource source = new FlagSource() { };
    public static final Object RESET_FLAG = "measurement.reset_analytics";
    public static final Object PAUSE_FLAG = "measurement.activity_paused";

    public boolean isFlagEnabled(String appId, Object flag) {
        return false;
    }

    public boolean isEnabled(String appId) {
        return false;
    }

    public boolean isServiceMode() {
        return false;
    }
}
