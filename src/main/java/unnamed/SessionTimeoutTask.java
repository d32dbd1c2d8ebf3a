/*
 * Stores a fixed session timeout in the tracker's storage and logs it at verbose level. The
 * storage changes only when run executes, not when the task is created.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final MeasurementService tracker;
    public final long timeoutMillis;

    @Override
    public final void run() {
        this.tracker.getStorage().sessionTimeout.set(this.timeoutMillis);
        this.tracker.getLogger().verbose.log(this.timeoutMillis, "Session timeout duration set");
    }

    public SessionTimeoutTask(MeasurementService measurementService, long timeoutMillis) {
        this.tracker = measurementService;
        this.timeoutMillis = timeoutMillis;
    }
}
