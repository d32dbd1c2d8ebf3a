// Stand-in for the measurement SDK's service client: no measurement service connects here, so calls wait in a queue and the log says so.
package unnamed;

import java.util.ArrayList;
import java.util.List;


public class AppMeasurementService extends MeasurementComponent {
    public MeasurementClient service;
    public MeasurementClient serviceClient;
    public final List<Runnable> pending = new ArrayList<>();
    public long lastActivity;

    public AppMeasurementService(Session session) {
        super(session);
    }

    public final ConsentState buildState(boolean full) {
        return new ConsentState(appInfo().appId);
    }

    public final ConsentState buildConsentState(boolean full) {
        return buildState(full);
    }

    public final ConsentState getConsentState(boolean full) {
        return buildState(full);
    }

    public final void onResetStarted() {
        pending.clear();
    }

    public final BatchOverflow localStore() {
        return new BatchOverflow(session);
    }

    /** Runs the call when a service is connected, else queues it. */
    public final void enqueue(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
            ensureConnected();
        }
    }

    public final void runOrQueue(Runnable call) {
        enqueue(call);
    }

    public final void runOnService(Runnable call) {
        enqueue(call);
    }

    public final boolean isConnected() {
        return service != null;
    }

    public final void disconnect() {
        service = null;
    }

    /** Drops the calls that wait for a service. */
    public final void resetConnection() {
        pending.clear();
    }

    /** Runs the calls that waited for the service. */
    public final void flushPendingCalls() {
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public final void sendConditionalProperty(RecordInfo property) {
        enqueue(new ServiceCall(12, this, property));
    }

    public final void ensureConnected() {
        if (service == null) {
            logger().verbose.log("No measurement service on this machine; calls queued", pending.size());
        }
    }

    public final void recordSuccess() {
        lastActivity = System.currentTimeMillis();
    }

    public final void startIdleTimer() {
        recordSuccess();
    }

    public final void resetIdleTimer() {
        recordSuccess();
    }

    public final void recordServiceActivity() {
        recordSuccess();
    }

    public final void sendEvent(EventService to, Object event, ConsentState state) {
        logger().verbose.log("Event handed to measurement service", event);
    }

    public final void flush() {
        recordSuccess();
    }
}
