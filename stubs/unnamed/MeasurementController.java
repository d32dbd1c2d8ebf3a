// Stand-in for the measurement SDK's screen controller: the event applied last and the one pending.
package unnamed;

public class MeasurementController extends MeasurementComponent {
    public MeasurementEvent currentEvent;
    public MeasurementEvent pendingEvent;

    public MeasurementController(Session session) {
        super(session);
    }

    public static void applyEvent(MeasurementController controller, MeasurementEvent event, boolean logged) {
        controller.currentEvent = event;
    }
}
