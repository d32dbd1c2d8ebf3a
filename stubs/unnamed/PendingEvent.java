// Stand-in for EventBus's PendingPost: an event waiting for one subscriber method, pooled for reuse.
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class PendingEvent {
    public static final ArrayList<PendingEvent> pool = new ArrayList<>();

    public Object event;
    public Object subscriber;
    public Method method;
    public PendingEvent next;

    public PendingEvent(Object event, Object subscriber, Method method) {
        this.event = event;
        this.subscriber = subscriber;
        this.method = method;
    }

    public static PendingEvent obtain(Object subscriber, Method method, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingEvent p = pool.remove(size - 1);
                p.event = event;
                p.subscriber = subscriber;
                p.method = method;
                p.next = null;
                return p;
            }
        }
        return new PendingEvent(event, subscriber, method);
    }

    public static void release(PendingEvent p) {
        p.event = null;
        p.subscriber = null;
        p.method = null;
        p.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 10000) pool.add(p);
        }
    }
}
