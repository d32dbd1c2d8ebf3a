// Stand-in for the measurement SDK's service client under the name the event sender uses.
package unnamed;

public class EventServiceClient extends MeasurementServiceClient {
    public EventServiceClient(Session session) {
        super(session);
    }
}
