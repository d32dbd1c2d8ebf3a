// Stand-in for the measurement SDK's stored state (in memory here) and its preferences file.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrimaryStore extends MeasurementComponent {
    public final TimeTracker resetTime = new TimeTracker();
    public final TimeTracker firstRunTime = new TimeTracker();
    public final TimeTracker firstOpenTime = new TimeTracker();
    public final Flag primaryFlagValue = new Flag();
    public final Flag secondaryFlagValue = new Flag();
    public final StringPreference storedValue = new StringPreference(this, "stored_value");
    /** The preferences file, opened when the store is initialized. */
    public SharedPreferences settings;
    public final TimeTracker engagementTime = new TimeTracker();
    public final TimeTracker sessionTimeout = new TimeTracker();
    public final Flag activityPaused = new Flag();
    public boolean disabled;

    public PrimaryStore(Session session) {
        super(session);
    }

    @Override
    public void onInitialize() {
        settings = session.context.getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return settings;
    }

    public void setDeferredAnalyticsCollection(boolean deferred) {
        settings.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The stored measurement setting; null when none is stored. */
    public Boolean getMeasurementEnabled() {
        return settings.contains("measurement_enabled") ? settings.getBoolean("measurement_enabled", true) : null;
    }

    public void setMeasurementEnabled(boolean enabled) {
        settings.edit().putBoolean("measurement_enabled", enabled).apply();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public static final class Flag {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
