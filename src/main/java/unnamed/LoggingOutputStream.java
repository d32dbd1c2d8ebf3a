/*
 * Copies every byte written to the wrapped stream into a LogSink built from the given logger,
 * level and int. Each write reaches the sink only after the underlying write returns, and close
 * shuts the sink before the stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingOutputStream extends FilterOutputStream {
    public final LogSink logHandler;

    public LoggingOutputStream(OutputStream outputStream, Logger logger, Level level, int i) {
        super(outputStream);
        this.logHandler = new LogSink(logger, level, i);
    }

    @Override
    public final void close() throws IOException {
        this.logHandler.close();
        super.close();
    }

    @Override
    public final void write(int i) throws IOException {
        this.out.write(i);
        this.logHandler.write(i);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // Overriding the array write passes the whole slice to each target in one call, instead of
        // FilterOutputStream's default of one byte at a time.
        this.out.write(bArr, i, i2);
        this.logHandler.write(bArr, i, i2);
    }
}
