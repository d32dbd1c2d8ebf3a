/*
 * One-shot cancellation flag with a single listener. cancel() marks the signal canceled once and
 * calls the current listener outside the lock. setOnCancelListener waits until that callback has
 * finished before it swaps listeners. A listener set after cancellation is called at once by the
 * setter itself.
 */
package unnamed;

public final class CancellationSignal {
    public boolean canceled;
    public OnCancelListener listener;
    public boolean inProgress;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Blocks while cancel() is running the listener, so a listener is never replaced
            // during its callback. Interrupts are swallowed and the wait is retried.
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // Returns without a call when the signal is not yet canceled or the listener was
            // cleared.
            if (!this.canceled || listener == null) {
                return;
            }
        }
        // Runs after the synchronized block, so the listener does not hold this object's monitor
        // while it runs.
        listener.onCancel();
    }

    public final void cancel() {
        OnCancelListener current;
        synchronized (this) {
            if (!this.canceled) {
                this.canceled = true;
                // inProgress makes setOnCancelListener wait until the callback below returns. A
                // second cancel() takes the early return below.
                this.inProgress = true;
                current = this.listener;
            } else {
                return;
            }
        }
        if (current != null) {
            try {
                current.onCancel();
            } catch (Throwable e) {
                // When the listener throws, the flag is still cleared and waiters are woken before
                // the error is rethrown, so waiting setters are released.
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }
}
