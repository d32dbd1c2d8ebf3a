/*
 * Immutable value holding how long to wait before the next log request, with value-based equality.
 */
package unnamed;

public final class LogResponse extends LogResponseBase {
    public final long nextRequestWaitMillis;

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Matches any LogResponseBase with the same wait, not only LogResponse.
        if (object instanceof LogResponseBase) {
            LogResponseBase other = (LogResponseBase) object;
            return this.nextRequestWaitMillis == other.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long nextRequestWaitMillis = this.nextRequestWaitMillis;
        // Folds the high 32 bits into the low ones, then XORs 1000003; e.g. 5 gives 5 ^ 1000003 =
        // 1000006.
        return (int) (nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32 ^ 1000003);
    }
}
