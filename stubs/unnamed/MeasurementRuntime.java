// Stand-in for the measurement SDK's runtime switch: collection is off here.
package unnamed;

public class MeasurementRuntime {
    public boolean isEnabled() {
        return false;
    }
}
