// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface EngineConfig {
    default boolean value() {
        return false;
    }
}
