/*
 * Timeout watchdog for a socket: when the timeout fires, the socket is closed so I/O blocked on it
 * fails, and timeouts are reported as SocketTimeoutException with the underlying cause attached
 * when there is one.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloser extends AsyncTimeout {
    public final Socket socket;

    public SocketCloser(Socket socket1) {
        this.socket = socket1;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // A null cause leaves the timeout exception without a cause.
        if(cause != null) {
            ste.initCause(cause);
        }

        return ste;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError error) {
            if(error.getCause() != null && error.getMessage() != null && error.getMessage().contains("getsockname failed")) {
                SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
                return;
            }

            throw error;
        }

    }
}
