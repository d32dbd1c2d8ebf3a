/*
 * Thread named GmsDynamite that lowers its priority and then blocks on its own monitor until it is
 * interrupted.
 */
package unnamed;

public final class GmsDynamiteThread extends Thread {
    public GmsDynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

	@Override
    public final void run() {
        // 19 is the lowest priority in Android's nice-value scale.
        android.os.Process.setThreadPriority(19);

        synchronized (this) {
            try {
                while (true) {
                    // wait can return on a notify or spuriously, so the loop waits again, and only
                    // an interrupt gets out.
                    this.wait();
                }
            } catch (InterruptedException ie) {
                // An interrupt ends the thread.
            }
        }
    }
}
