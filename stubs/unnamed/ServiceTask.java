// Stand-in for the measurement client's screen-view call.
package unnamed;

public final class ServiceTask extends ServiceCall {
    public ServiceTask(int kind, AppMeasurementService client, ScreenInfo screen) {
        super(kind, client, screen);
    }
}
