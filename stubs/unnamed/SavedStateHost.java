// Stand-in for the measurement SDK client that hands calls to the measurement dynamite module; the module is absent here, so it stays unconnected.
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;


public class SavedStateHost {
    public static boolean preferHighestVersion;
    public SavedStateManager manager;

    public static void prepare(Context context) {
        preferHighestVersion = false;
    }

    public final void reportError(Exception e, boolean fatal, boolean logged) {
        Log.w("FA", "Measurement client error" + (fatal ? " (fatal)" : ""), e);
    }

    /** A call to the module: execute() runs on run(), and onError() when it fails. */
    public abstract class SaveStateCallback implements Runnable {
        public final long timestamp = System.currentTimeMillis();
        public final long startTime = timestamp;
        public final long elapsedTime = SystemClock.elapsedRealtime();
        public final boolean report;

        public SaveStateCallback(boolean report) {
            this.report = report;
        }

        @Override
        public void run() {
            try {
                execute();
            } catch (Exception e) {
                reportError(e, false, report);
                onError();
            }
        }

        public void execute() throws Exception {
        }

        public void onError() {
        }
    }

    /** The activity-lifecycle listener of the client. */
    public class SaveStateOwner {
        public final SavedStateHost host = SavedStateHost.this;
    }
}
