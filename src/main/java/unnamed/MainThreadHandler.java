/*
 * Builds a handler on the main looper whose callback handles message code 0 under the shared lock
 * and returns true when its payload is non-null. Any other code returns false, which leaves the
 * message to the handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static MainThreadHandler instance;
    public final Object lock = new Object();

    public MainThreadHandler() {
        new Handler(Looper.getMainLooper(), message -> {
            switch (message.what) {
                case 0:
                    Payload payload = ((Payload) message.obj);
                    synchronized (lock) {
                        if (payload != null) {
                            return true;
                        }
                        payload.getClass();
                        throw null;
                    }

            }
            return false;
        });
    }

    public static final class Payload {
    }
}
