// Stand-in for google-http-client's logging byte stream: keeps up to a limit of the bytes written and logs them on close.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;


public final class LogSink extends ByteArrayOutputStream {
    public final Logger logger;
    public final Level level;
    public final int limit;
    private int total;

    public LogSink(Logger logger, Level level, int limit) {
        this.logger = logger;
        this.level = level;
        this.limit = limit;
    }

    @Override
    public synchronized void write(int b) {
        if (total++ < limit) {
            super.write(b);
        }
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        super.write(b, off, Math.max(0, Math.min(len, limit - total)));
        total += len;
    }

    @Override
    public synchronized void close() {
        if (total > 0 && logger.isLoggable(level)) {
            logger.log(level, "Total: " + total + " bytes" + (total > limit ? ", logged " + limit : "") + "\n" + toString());
        }
    }
}
