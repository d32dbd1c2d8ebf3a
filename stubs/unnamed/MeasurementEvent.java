// Stand-in for the measurement SDK's current-screen event.
package unnamed;

public final class MeasurementEvent {
    public final ScreenInfo screen;

    public MeasurementEvent(ScreenInfo screen) {
        this.screen = screen;
    }
}
