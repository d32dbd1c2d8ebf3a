// Stand-in for the measurement upload engine (obfuscated name): its upload components, counted as they are set up; nothing is uploaded from this machine.
package unnamed;

import java.util.HashMap;
import java.util.Map;


public class mb2 {
    public final Host l = new Host();
    public final Map<String, pg2> states = new HashMap<>();
    public Object b;
    public vj2 f;
    public ww1 g;
    public fb2 h;
    public ah2 i;
    public x72 k;
    public boolean m;
    public int r;
    public int s;

    /** Checks that the engine is set up. */
    public void I() {
        if (!m) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** The stored state of the app, or null. */
    public pg2 o(String appId) {
        return states.get(appId);
    }

    /** Handles the request for the app's state. */
    public void s(ih2 request, pg2 state) {
        state.lastRequest = request;
    }

    /** The engine's store. */
    public Host y() {
        return l;
    }

    /** Starts the upload loop; there is nothing to upload here. */
    public void G() {
    }

    /** The measurement host the engine runs in. */
    public static final class Host {
        public final Worker worker = new Worker();
        public final Config j = new Config();
        public final Log log = new Log();
        public final Prefs prefs = new Prefs();

        public Worker a() {
            return worker;
        }

        public Log f() {
            return log;
        }

        public Prefs j() {
            return prefs;
        }

        /** Opens the store; it is in memory here. */
        public void Z() {
        }
    }

    public static final class Worker {
        /** Checks that the caller is on the worker thread; everything runs on the caller's thread here. */
        public void j() {
        }
    }

    public static final class Config {
        public Object f;
    }

    public static final class Log {
        public final Channel i = new Channel();
    }

    public static final class Channel {
        public void b(String message, Object first, Object second) {
            android.util.Log.w("FA", message + ", " + first + ", " + second);
        }
    }

    public static final class Prefs {
        public final ay1 h = new ay1();
    }
}
