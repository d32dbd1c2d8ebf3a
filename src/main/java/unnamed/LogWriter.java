package unnamed;

import android.util.Log;

import java.io.Writer;

/** Helper class to log String messages from a writer using {@link Log}. */
public final class LogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);

    /** Creates a writer that logs under the "FragmentManager" tag. */
    public LogWriter() {
        this.tag = "FragmentManager";
    }

    public void logBuffer() {
        // An empty buffer is skipped, so blank lines and repeated flushes log nothing.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        logBuffer();
    }

    @Override
    public void flush() {
        logBuffer();
    }

    @Override
    public void write(final char[] chars, final int offset, final int length) {
        // A newline logs the buffered text without the newline. Text after the last newline stays
        // buffered until flush or close.
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            if (c == '\n') {
                logBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
