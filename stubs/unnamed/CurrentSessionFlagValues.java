// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface CurrentSessionFlagValues {
    default boolean getValue() {
        return false;
    }
}
