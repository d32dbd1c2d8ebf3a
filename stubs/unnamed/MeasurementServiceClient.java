// Stand-in for the measurement SDK's service client under another name.
package unnamed;

public class MeasurementServiceClient extends AppMeasurementService {
    public MeasurementServiceClient(Session session) {
        super(session);
    }
}
