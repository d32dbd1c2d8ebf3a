// Stand-in for the measurement SDK's screen tracker: the current screen and its parameters.
package unnamed;

import android.os.Bundle;


public class ScreenTracker extends MeasurementComponent {
    public ScreenInfo currentEvent;
    public final Timer timer = new Timer();

    public ScreenTracker(Session session) {
        super(session);
    }

    public static void endScreen(ScreenTracker tracker, ScreenInfo screen, boolean logged) {
        tracker.timer.start = System.currentTimeMillis();
    }

    public static void addScreenParams(ScreenInfo screen, Bundle params, boolean overwrite) {
        if (overwrite || !params.containsKey("_si")) {
            if (screen.name != null) {
                params.putString("_sn", screen.name);
            }
            params.putString("_sc", screen.category);
            params.putLong("_si", screen.id);
        }
    }

    public final Timer getTimer() {
        return timer;
    }

    public final ScreenTracker getEventHelper() {
        return this;
    }

    public final void addTimeParam(Bundle params, long duration) {
        params.putLong("_et", duration);
    }

    /** Time on the current screen. */
    public static final class Timer {
        public long start = System.currentTimeMillis();

        public long getElapsed() {
            return System.currentTimeMillis() - start;
        }
    }
}
