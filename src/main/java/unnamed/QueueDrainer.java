/*
 * Runs on whichever thread executes it and hands each event from its PendingQueue to the
 * dispatcher until the queue is empty. It then clears inUse and returns.
 */
package unnamed;

import java.util.logging.Level;

public final class QueueDrainer implements Runnable {

    public final EventDispatcher dispatcher;

    public final PendingQueue queue;

    public volatile boolean inUse;

    public QueueDrainer(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingQueue();
    }

    @Override
    public void run() {
        try {
            for (; ; ) {
                PendingEvent event = queue.take();
                // When take() returns null, the queue is polled again while holding this object's
                // lock before inUse is cleared. This makes the exit check atomic for callers that
                // also synchronize on the drainer.
                if (event == null) {
                    synchronized (this) {
                        event = queue.poll();
                        if (event == null) {
                            inUse = false;
                            return;
                        }
                    }
                }
                dispatcher.invoke(event);
            }
        } catch (InterruptedException e) {
            dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // This also clears inUse when the loop ends through an interruption or through an
            // exception from invoke.
            this.inUse = false;
        }
    }
}
