// Stand-in for the measurement SDK's event logger: with no measurement service here events are only written to the log.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;


public class MeasurementService extends MeasurementComponent {
    public Object runtime = new MeasurementRuntime();
    public boolean disabled;
    public final AtomicReference<String> storedValueRef = new AtomicReference<>();

    public MeasurementService(Session session) {
        super(session);
    }

    public final SessionState sessionState() {
        return session.sessionState;
    }

    public final AppMeasurementServiceClient service() {
        return session.serviceClient;
    }

    public final void startCollection() {
        disabled = false;
    }

    public void logEvent(long timestamp, Bundle params, String name) {
        logger().verbose.log("Logging event (not sent)", name, params, timestamp);
    }
}
