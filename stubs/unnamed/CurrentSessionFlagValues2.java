// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface CurrentSessionFlagValues2 {
    default boolean getValue() {
        return false;
    }
}
