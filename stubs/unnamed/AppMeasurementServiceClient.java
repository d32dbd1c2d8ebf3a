// Stand-in for the measurement SDK's service client: the class a session creates.
package unnamed;

public final class AppMeasurementServiceClient extends EventServiceClient {
    public AppMeasurementServiceClient(Session session) {
        super(session);
    }
}
