// Stand-in for the measurement client's service connection.
package unnamed;

public final class MeasurementServiceConnection {
    public final AppMeasurementService client;
    public boolean connecting;

    public MeasurementServiceConnection(AppMeasurementService client) {
        this.client = client;
    }
}
