/*
 * Declares how an event is dispatched to a listener and offers two static accessors that both
 * return the default EventBus. The default invoke method calls a pooled pending event's subscriber
 * method by reflection and logs subscriber failures under the EventBus logger.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

public interface EventDispatcher extends CodeSink {
    Logger logger = Logger.getLogger("EventBus");

    void dispatch(DispatchEvent event, DispatchTarget listener, DispatchOptions options);

    static EventBus getDefault() {
        return EventBus.getDefault();
    }

    static EventBus getInstance() {
        return EventBus.getDefault();
    }

    /** Calls the pending event's subscriber method with its event, then returns it to the pool. */
    default void invoke(PendingEvent pending) {
        Object event = pending.event;
        Object subscriber = pending.subscriber;
        java.lang.reflect.Method method = pending.method;
        // The three fields are copied into locals first because the pending object goes back to
        // the pool here, and nothing reads it after release.
        PendingEvent.release(pending);
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the subscriber are logged with their cause and not
            // rethrown, so the caller carries on.
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
