// Stand-in for the measurement SDK's session timing: resume / pause times and their timers.
package unnamed;

public class SessionState extends MeasurementComponent {
    public final Timer sessionTimer = new Timer();
    public final Timer engagementTimer = new Timer();
    public long resumeTime;
    public long lastPauseTime;

    public SessionState(Session session) {
        super(session);
    }

    public void cancelPending() {
        sessionTimer.cancel();
        engagementTimer.cancel();
    }

    /** A delayed session task; none is scheduled here. */
    public static final class Timer {
        public boolean pending;

        public void cancel() {
            pending = false;
        }
    }
}
