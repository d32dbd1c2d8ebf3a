/*
 * Sink decorator that runs each write, flush and close on the delegate between AsyncTimeout enter
 * and exit calls. Writes are split into chunks, each with its own timeout. An IOException from the
 * delegate goes through exit(IOException) and the result is rethrown. A normal return ends with
 * exit(true).
 */
package unnamed;

import java.io.IOException;

public final class TimeoutSink implements Sink {
    public final AsyncTimeout timeout;
    public final Sink delegate;

    public TimeoutSink(AsyncTimeout timeout2, Sink sink2) {
        this.timeout = timeout2;
        this.delegate = sink2;
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        IoUtil.checkOffsetAndCount(source.size, 0L, byteCount);

        // Each chunk takes whole segments until it reaches 65536 bytes or the remaining count,
        // whichever comes first. Example with 8192-byte segments and 100000 bytes: 8 segments give
        // a 65536-byte chunk, and the next pass stops at 34464.
        while(byteCount > 0L) {
            long toWrite = 0L;
            Segment head = source.head;

            do {
                if (toWrite >= 65536) break;

                toWrite += (head.limit - head.pos);
                if (toWrite < byteCount) {
                    head = head.next;
                    continue;
                }

                toWrite = byteCount;
                break;

            } while (true);

            this.timeout.enter();

            try {
                try {
                    this.delegate.write(source, toWrite);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        // Whatever exit(IOException) returns is thrown without a checked
                        // declaration.
                        throw sneakyThrow(this.timeout.exit((IOException) e));
                    }
                    throw e;
                }
            } catch (Throwable e) {
                // Any throwable from the inner block reaches this catch, including one thrown for
                // an IOException, and exit(false) runs before it propagates.
                this.timeout.exit(false);
                throw e;
            }
            // The count is reduced only after the delegate accepted the chunk, so a failed write
            // leaves the loop with its count unchanged.
            byteCount -= toWrite;
            this.timeout.exit(true);
        }
    }

    @Override
    public final void flush() {
        this.timeout.enter();

        try {
            try {
                this.delegate.flush();
            } catch (Exception e) {
                if (e instanceof IOException) {
                    throw sneakyThrow(this.timeout.exit((IOException) e));
                }
                throw e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }
        this.timeout.exit(true);
    }

    @Override
    public final void close() {
        this.timeout.enter();

        try {
            try {
                this.delegate.close();
            } catch (Exception e) {
                if (e instanceof IOException) {
                    throw sneakyThrow(this.timeout.exit((IOException) e));
                }
                throw e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }
        this.timeout.exit(true);
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + this.delegate + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared as returning RuntimeException so callers can write throw sneakyThrow(...),
        // although it always throws by itself.
        throw (T) thrown;
    }
}
