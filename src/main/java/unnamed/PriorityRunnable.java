/*
 * Resets the running thread to the default priority 0, then runs the delegate; that priority stays
 * set after the delegate returns.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable r) {
        this.delegate = r;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
