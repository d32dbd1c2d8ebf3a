// Stand-in for the measurement SDK's feature flags and config: with no Phenotype service every flag is off, or holds its default.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FeatureFlags {
    /** The SDK version the start-up logs. */
    public static final long VERSION = 16250L;
    public final Context context;

    public FeatureFlags(Context context) {
        this.context = context;
    }

    public long getVersion() {
        return VERSION;
    }

    /** A flag's value; no service overrides its default here. */
    public Object getValue(String appId, Object flag) {
        return ((FlagBase) flag).get();
    }

    public boolean isEnabled(String appId, Object flag) {
        return Boolean.TRUE.equals(getValue(appId, flag));
    }

    public boolean isPackageSide() {
        return isServiceMode();
    }

    /** Whether the manifest sets the deferred analytics collection. */
    public boolean isDeferredCollectionConfigured() {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta != null && meta.containsKey("google_analytics_deferred_analytics_collection");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package set for debug logging by the system property; empty when none. */
    public String getDebugApp() {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, "debug.firebase.analytics.app", "");
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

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
