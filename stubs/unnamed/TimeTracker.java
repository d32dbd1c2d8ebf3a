// Stand-in for a stored measurement time value.
package unnamed;

public final class TimeTracker {
    private long value;

    public synchronized long get() {
        return value;
    }

    public synchronized void set(long value) {
        this.value = value;
    }
}
