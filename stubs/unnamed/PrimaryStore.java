// Stand-in for the measurement SDK's stored state (in memory here).
package unnamed;

public final class PrimaryStore {
    public final TimeTracker resetTime = new TimeTracker();
    public final TimeTracker engagementTime = new TimeTracker();
    public final TimeTracker sessionTimeout = new TimeTracker();
    public final Flag activityPaused = new Flag();
    public boolean disabled;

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
