// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface AnalyticsConfig {
    default boolean value() {
        return false;
    }
}
