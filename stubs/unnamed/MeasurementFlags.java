// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface MeasurementFlags {
    default boolean getClientToken() {
        return false;
    }

    default boolean getSessionToken() {
        return false;
    }
}
