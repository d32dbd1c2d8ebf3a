/*
 * Unchecked wrapper for an IOException that records the cause as both its first and last
 * exception.
 */
package unnamed;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public IOException firstException;
    public IOException lastException;

    public IoRuntimeException(IOException cause) {
        super(cause);

        this.firstException = cause;
        lastException = cause;
    }
}
