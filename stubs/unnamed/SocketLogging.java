// Stands in for Okio's logger, used when a timed-out socket fails to close.
package unnamed;

import java.util.logging.Logger;

public final class SocketLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketLogging() {
    }
}
