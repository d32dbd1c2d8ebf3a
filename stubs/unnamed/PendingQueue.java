// Stand-in for EventBus's PendingPostQueue: a FIFO of pending events that a drainer thread waits on.
package unnamed;

public final class PendingQueue {
    public PendingEvent head;
    public PendingEvent tail;

    public synchronized void enqueue(PendingEvent p) {
        if (p == null) throw new NullPointerException("null cannot be enqueued");
        if (tail != null) {
            tail.next = p;
            tail = p;
        } else if (head == null) {
            head = tail = p;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized PendingEvent poll() {
        PendingEvent p = head;
        if (head != null) {
            head = head.next;
            if (head == null) tail = null;
        }
        return p;
    }

    /** Waits up to a second for an event; null when none came. */
    public synchronized PendingEvent take() throws InterruptedException {
        if (head == null) wait(1000);
        return poll();
    }
}
