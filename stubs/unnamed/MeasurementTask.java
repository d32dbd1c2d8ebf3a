// Stand-in for a measurement client call.
package unnamed;

public final class MeasurementTask extends ServiceCall {
    public MeasurementTask(int kind, AppMeasurementService client, Object argument) {
        super(kind, client, argument);
    }
}
