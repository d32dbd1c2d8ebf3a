// Stand-in for the measurement client's reset call.
package unnamed;

public final class ClearTask extends ServiceCall {
    public ClearTask(int kind, AppMeasurementService client, ConsentState state) {
        super(kind, client, state);
    }
}
