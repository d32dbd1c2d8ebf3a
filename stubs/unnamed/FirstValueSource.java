// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface FirstValueSource {
    default boolean value() {
        return false;
    }
}
