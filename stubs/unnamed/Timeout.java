// Stands in for Okio's Timeout: how long an I/O operation may wait (0 = no limit).
package unnamed;

public class Timeout {
    public long timeoutNanos;
}
