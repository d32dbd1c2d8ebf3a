// Stands in for Okio's AsyncTimeout: a watchdog that calls timedOut() when an operation between enter() and exit() runs past the timeout.
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Timer;
import java.util.TimerTask;

public class AsyncTimeout extends Timeout {
    private static final Timer WATCHDOG = new Timer("Okio Watchdog", true);
    private TimerTask pending;
    private volatile boolean timedOutFlag;

    public final synchronized void enter() {
        timedOutFlag = false;
        if (timeoutNanos > 0) {
            pending = new TimerTask() {
                @Override
                public void run() {
                    timedOutFlag = true;
                    timedOut();
                }
            };
            WATCHDOG.schedule(pending, Math.max(1, timeoutNanos / 1_000_000));
        }
    }

    private synchronized boolean leave() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        return timedOutFlag;
    }

    /** Ends the operation; throws the timeout exception when it ran out and {@code throwOnTimeout} is set. */
    public final void exit(boolean throwOnTimeout) {
        if (leave() && throwOnTimeout) {
            AsyncTimeout.<RuntimeException>sneaky(newTimeoutException(null));
        }
    }

    /** Ends the operation; gives the timeout exception (caused by {@code cause}) when it ran out, else {@code cause}. */
    public final IOException exit(IOException cause) {
        return leave() ? newTimeoutException(cause) : cause;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public void timedOut() {
    }
}
